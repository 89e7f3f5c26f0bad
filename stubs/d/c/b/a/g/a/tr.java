package d.c.b.a.g.a;

import com.google.protobuf.CodedOutputStream;

/**
 * Stand-in for the protobuf size helpers: the encoded size of a field, from protobuf-java.
 */
public class tr {

    public static int c(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int c(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }
}
