package unnamed;

// Decodes raw bytes into an object of the type reported by getType().
public interface Codec {

    Object decode(byte[] data);

    /**
     * Callers can check or cast decode's result against this class.
     */
    Class getType();

}
