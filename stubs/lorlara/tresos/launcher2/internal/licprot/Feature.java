// Stand-in for the host platform's licensed features (the host is not to be had). The licence
// server is not here, so every feature is refused.
package lorlara.tresos.launcher2.internal.licprot;

public enum Feature {
    IMPORTER_TDB;

    public boolean isLicensed() {
        return false;
    }
}
