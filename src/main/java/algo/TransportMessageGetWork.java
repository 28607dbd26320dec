package algo;

/**
 * A client's request for work; it carries nothing.
 */
class TransportMessageGetWork extends TransportMessage {

    public TransportMessageGetWork() {
        // All fields are null or 0; only the type carries the request.
        super(null, null, 0, 0);
    }
}
