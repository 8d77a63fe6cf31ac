/*
 * Writer options for TresosDB output; the only setting is the Unix line-feed flag, which is set to
 * the withSystemProperties argument.
 */
package lorlara.tresos.tresosdbimporter.parser;

import lorlara.tresos.datamodel2.utility.AbstractWriterOptions;

public class TresosDBWriterOptions extends AbstractWriterOptions {

    public TresosDBWriterOptions(boolean withSystemProperties) {
        setUseUnixLf(withSystemProperties);
    }

    public static TresosDBWriterOptions createFromSystemProperties(boolean withSystemProperties) {
        return new TresosDBWriterOptions(withSystemProperties);
    }
}
