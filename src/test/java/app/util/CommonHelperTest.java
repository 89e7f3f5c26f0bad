/*
 * Robolectric tests for CommonHelper's size, string, logging and binder helpers. Each helper is
 * checked against values worked out by hand, or against values read back from the Android classes
 * it wraps.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.util.Log;
import android.util.Xml;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class CommonHelperTest {

    @Test
    public void sizesAreProtobufFieldSizesPlusTheGivenSize() {
        // Field 1's tag takes one byte and a negative int is written as a ten-byte varint, so -1
        // gives 11, plus the given 5.
        assertEquals(11 + 5, CommonHelper.addIntegerSize(-1, 1, 5));
        // Field 16's tag (128) and the value 300 each need two varint bytes, so the size is 4,
        // plus the given 1.
        assertEquals(4 + 1, CommonHelper.addLongSize(300L, 16, 1));
        assertThrows(NullPointerException.class, () -> CommonHelper.addIntegerSize(null, 1, 0));
        // A null string counts as the four characters of the text null, just as the concat helpers
        // below write null.
        assertEquals(4, CommonHelper.addStringLength(null, 0));
        assertEquals(13, CommonHelper.addStringLength("abc", 10));
    }

    @Test
    public void stringsJoinWithNullAsText() throws Exception {
        // The capacity only sizes the builder, so a capacity of 1 still holds the whole result.
        assertEquals("anull", CommonHelper.concatWithCapacity(1, "a", null));
        assertEquals("abc", CommonHelper.concatWithCapacity3(0, "a", "b", "c"));
        assertEquals("anullc", CommonHelper.concatWithObject("a", null, "c"));
        assertEquals("ab", CommonHelper.concat("a", "b"));
        assertEquals("a", CommonHelper.newStringBuilder("a").toString());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        StringBuilder builder = new StringBuilder("at ");
        // The expected text comes from the same parser after next() has moved it onto the element.
        // The helper must therefore append the description and then the suffix to the builder it
        // is given.
        assertEquals("at " + parser.getPositionDescription() + "!", CommonHelper.appendPositionDescription(parser, builder, "!"));
    }

    @Test
    public void remoteErrorIsLoggedAndBinderReadBack() {
        Throwable cause = new IllegalStateException("cause");
        assertNotNull(CommonHelper.logRemoteError("failed", cause));
        ShadowLog.LogItem logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, logged.type);
        assertEquals("failed", logged.msg);
        assertSame(cause, logged.throwable);

        IObjectWrapper.Stub binder = new IObjectWrapper.Stub() {
        };
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        // Within one process, a parcel returns the same Binder object, so the helper hands back
        // the stub itself.
        assertSame(binder, CommonHelper.readBinderInterface(parcel));
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        assertNull(CommonHelper.readBinderInterface(empty));
    }
}
