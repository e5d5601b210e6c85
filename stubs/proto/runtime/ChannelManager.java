package proto.runtime;

import java.util.List;

/** Stand-in for the protobuf runtime's lazy string list under its short name: a string list whose elements may be held as bytes. */
public interface ChannelManager extends List<String> {
    List<?> getUnmodifiableList();

    ByteSequence getByteString(int index);

    void addByteString(ByteElement element);

    ChannelManager getUnmodifiableView();
}
