/*
 * Static helpers for protobuf size totals, string joins, reading a binder from a parcel and
 * wrapping errors; each method stands alone and keeps no state.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import b.i.a.e;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.protobuf.CodedOutputStream;

import d.c.b.a.d.n.b_2;

import org.xmlpull.v1.XmlPullParser;

public class CommonHelper {

    /**
     * Adds the encoded size of an int32 field, tag plus value, to a running total; a null value
     * throws when it is unboxed.
     */
    public static int addIntegerSize(Integer value, int fieldNumber, int size) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value.intValue()) + size;
    }

    public static int addLongSize(Long value, int fieldNumber, int size) {
        return CodedOutputStream.computeInt64Size(fieldNumber, value.longValue()) + size;
    }


    /**
     * String.valueOf turns null into "null", so a null value with length 10 gives 14.
     */
    public static int addStringLength(String value, int length) {
        return String.valueOf(value).length() + length;
    }


    /**
     * Passes message and throwable to b_2.b, then returns, rather than throws, a new
     * RemoteException that carries neither.
     */
    public static RemoteException logRemoteError(String message, Throwable throwable) {
        b_2.b(message, throwable);
        return new RemoteException();
    }

    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper binderInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not read from it afterwards.
        parcel.recycle();
        return binderInterface;
    }

    /**
     * initialCapacity only presizes the builder; the result is s1 then s2 whatever the capacity.
     */
    public static String concatWithCapacity(int initialCapacity, String s1, String s2) {
        StringBuilder sb = new StringBuilder(initialCapacity);
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }


    public static String concatWithCapacity3(int initialCapacity, String s1, String s2,String s3) {
        StringBuilder sb = new StringBuilder(initialCapacity);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }


    public static String concatWithObject(String s1, e s2, String s3) {
        return s1+s2+s3;
    }

    public static String concat(String s1, String s2) {
        return s1+s2;
    }

    /**
     * Appends into the caller's builder, so its content grows with each call, and returns all of
     * its text.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder().append(value);
    }

}
