// Stand-in for the host platform's OperationStatus (the host is not to be had): a tree of statuses
// with codes, severities and messages from the registered resource bundles.
package lorlara.tresos.lib2.util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OperationStatus {

    public static final int ERROR = 4;

    private final String m_code;
    private final int m_severity;
    private final Object[] m_parameters;
    private final boolean m_userStatus;
    private final Date m_timestamp;
    private final List<OperationStatus> m_children = new ArrayList<OperationStatus>();
    private Throwable m_exception;

    /** An OK status that collects others. */
    public OperationStatus() {
        this(null, 0, new Object[0], false);
    }

    public OperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
        this(code, severity, parameters, userStatus, new Date());
    }

    public OperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
        m_code = code;
        m_severity = severity;
        m_parameters = parameters == null ? new Object[0] : parameters;
        m_userStatus = userStatus;
        m_timestamp = timestamp;
    }

    public void addStatus(OperationStatus status) {
        m_children.add(status);
    }

    public void addStatus(OperationStatus status, Throwable exception) {
        status.m_exception = exception;
        m_children.add(status);
    }

    /** False once this status or any status added to it is an error. */
    public boolean isOk() {
        if (m_severity >= ERROR) {
            return false;
        }
        for (OperationStatus child : m_children) {
            if (!child.isOk()) {
                return false;
            }
        }
        return true;
    }

    public String getCode() {
        return m_code;
    }

    public int getSeverity() {
        return m_severity;
    }

    public List<OperationStatus> getChildren() {
        return m_children;
    }

    public Throwable getException() {
        return m_exception;
    }

    /** The bundle text registered for the code, filled with the parameters; else code and parameters. */
    public String getMessage() {
        String text = m_code == null ? null : ResourceHandler.getString(getResourceBundleName(), m_code, Locale.getDefault());
        if (text == null) {
            return m_code + " " + Arrays.toString(m_parameters);
        }
        return MessageFormat.format(text, m_parameters);
    }

    public String getResourceBundleName() {
        return null;
    }
}
