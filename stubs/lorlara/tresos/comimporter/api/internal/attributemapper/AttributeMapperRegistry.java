// Stand-in for the host platform's attribute mapper registry (the host is not to be had): it
// records which content type, project and importer the mappers were registered for.
package lorlara.tresos.comimporter.api.internal.attributemapper;

import lorlara.tresos.lib2.util.OperationStatus;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AttributeMapperRegistry {

    private static final Set<List<String>> REGISTERED = ConcurrentHashMap.newKeySet();

    public static void registerAllMapperInstances(String contentType, String projectName, String importerId, OperationStatus status) {
        if (projectName == null || projectName.isEmpty() || importerId == null || importerId.isEmpty()) {
            status.addStatus(new OperationStatus("MAPPER_REGISTRATION_FAILED", OperationStatus.ERROR,
                        new Object[] { contentType, projectName, importerId }, false));
            return;
        }
        REGISTERED.add(Arrays.asList(contentType, projectName, importerId));
    }

    public static boolean isRegistered(String contentType, String projectName, String importerId) {
        return REGISTERED.contains(Arrays.asList(contentType, projectName, importerId));
    }
}
