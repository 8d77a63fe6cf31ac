// Stand-in for the host platform's ITresosDBFactory (the host is not to be had): a model factory
// that reads some AUTOSAR major versions and marks its roots with a root entity type of its own.
package lorlara.tresos.tresosdb.api.model;

public interface ITresosDBFactory {

    String getRootEntityType();

    /** Whether a file of that AUTOSAR major version loads through this factory. */
    boolean readsVersion(int autosarVersion);
}
