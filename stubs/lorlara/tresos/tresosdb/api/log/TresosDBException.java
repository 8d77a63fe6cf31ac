// Stand-in for the host platform's TresosDBException (the host is not to be had).
package lorlara.tresos.tresosdb.api.log;

public class TresosDBException extends Exception {

    private static final long serialVersionUID = 1L;

    public TresosDBException(String message) {
        super(message);
    }
}
