// Stand-in for the host platform's InvalidOperationException (the host is not to be had).
package lorlara.tresos.lib2.util;

public class InvalidOperationException extends Exception {

    private static final long serialVersionUID = 1L;

    private final OperationStatus m_status;

    public InvalidOperationException(OperationStatus status) {
        super(status.getMessage());
        m_status = status;
    }

    public OperationStatus getStatus() {
        return m_status;
    }
}
