package lorlara.tresos.tresosdbimporter.generated.operationstatus;

import lorlara.tresos.lib2.util.IOperationStatusFactory;
import lorlara.tresos.lib2.util.OperationStatus;
import lorlara.tresos.lib2.util.ResourceHandler;
import lorlara.tresos.lib2.util.eclipse.OperationStatusRegistry;

import java.io.File;
import java.util.Date;

/**
 * Define operation status specific operation status codes, messages and NLS references.
 */
public class TresosDBImporterOperationStatus extends OperationStatus {
   /** Factory used by the generic registry to create instances of this operation status. */
   public static class TresosDBImporterOperationStatusFactory implements IOperationStatusFactory<TresosDBImporterOperationStatus> {

      /**
       * Severity is not hard-coded here but read from the registry, where each code below was
       * registered with severity 4. Statuses built here are never user statuses.
       */
      @Override
      public TresosDBImporterOperationStatus newStatus(String code, Object[] params) {
         return new TresosDBImporterOperationStatus(code, OperationStatusRegistry
            .getSeverity(TresosDBImporterOperationStatus.class, code), params, false);
      }

      /**
       * Same as above, but keeps the given timestamp instead of one chosen by the superclass.
       */
      @Override
      public TresosDBImporterOperationStatus newStatus(String code, Object[] params, Date timestamp) {
         return new TresosDBImporterOperationStatus(code, OperationStatusRegistry
            .getSeverity(TresosDBImporterOperationStatus.class, code), params, false, timestamp);
      }

      /**
       * Lets the registry map statuses created through this factory back to their class.
       */
      public Class<TresosDBImporterOperationStatus> getOperationStatusClass() {
         return TresosDBImporterOperationStatus.class;
      }
   }

   /**
    * Register the plugin specific OperationStatus resource bundle.
    */
   static {
      // Must run before any status below is rendered. The ID "NodeOperationStatus" has to stay
      // identical to the value returned by getResourceBundleName().
      ResourceHandler.registerResourceBundle(
         "NodeOperationStatus",
         "lorlara.tresos.tresosdbimporter.generated.resources.OperationStatus",
         TresosDBImporterOperationStatus.class.getClassLoader());
   }

   // ============================================================================
   // BEGIN - CUSTOM_AREA
   // ============================================================================
   /**
    * Constructor for <code>OperationStatus</code>.
    * For convenience a static <code>final</code> method is defined for each code below,
    * which calls this constructor with the appropriate
    * parameters (code, severity, parameters, user status).
    * @param code the code of the operation status
    * @param severity the severity of the operation status
    * @param parameters parameters to complete the NLS method of the operation status
    * @param userStatus defines whether this operation status is to be passed on to the user?
    */
   protected TresosDBImporterOperationStatus(String code, int severity, Object[] parameters, boolean userStatus) {
      // Protected, so callers outside the package or subclasses obtain instances through the
      // static methods below or through the factory.
      super(code, severity, parameters, userStatus);
   }

   /**
    * Constructor for <code>OperationStatus</code>.
    * @param code the code of the operation status
    * @param severity the severity of the operation status
    * @param parameters parameters to complete the NLS method of the operation status
    * @param userStatus defines whether this operation status is to be passed on to the user?
    * @param timestamp The timestamp for the operation status that was created.
    */
   public TresosDBImporterOperationStatus(String code, int severity, Object[] parameters, boolean userStatus, Date timestamp) {
      super(code, severity, parameters, userStatus, timestamp);
   }

   /**
    * Get resource bundle ID for NLS resource bundle.
    * This needs to be the same ID as the one used to register the bundle above.
    * @return ID of registered NLS resource bundle
    */
   public String getResourceBundleName() {
      // Must stay equal to the ID registered in the static block, or the messages cannot be
      // resolved.
      return "NodeOperationStatus"; //$NON-NLS-1$
   }
   // ============================================================================
   // END - CUSTOM_AREA
   // ============================================================================
   
   public static final String CODEPREFIX = "TDBI";

   /**
    * Each register call runs during class initialisation, after the static block above, and
    * returns the code string stored here. The severity given to register and the one passed in the
    * matching method below are both 4 and must be kept in sync.
    */
   public static final String CODE_MSG_ERROR_GET_ECUS = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "MSG_ERROR_GET_ECUS", "TDBI_1", 4);
   public static final TresosDBImporterOperationStatus MSG_ERROR_GET_ECUS (String resourceName,
      String errorMessage) {
      // The array order fixes the argument positions available to the message text: resource name
      // first, then error message.
      return new TresosDBImporterOperationStatus(CODE_MSG_ERROR_GET_ECUS, 4,
         new Object []{resourceName, errorMessage}, false);
   }

   public static final String CODE_FAILED_TO_CREATE_TEMP_FILE = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "FAILED_TO_CREATE_TEMP_FILE", "TDBI_2", 4);
   public static final TresosDBImporterOperationStatus FAILED_TO_CREATE_TEMP_FILE() {
      // This message takes no arguments, hence the empty parameter array.
      return new TresosDBImporterOperationStatus(CODE_FAILED_TO_CREATE_TEMP_FILE, 4,
         new Object []{}, false);
   }

   public static final String CODE_FAILED_TO_OPEN = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "FAILED_TO_OPEN", "TDBI_3", 4);
   public static final TresosDBImporterOperationStatus FAILED_TO_OPEN (String resourceName,
      String errorMessage) {
      return new TresosDBImporterOperationStatus(CODE_FAILED_TO_OPEN, 4,
         new Object []{resourceName, errorMessage}, false);
   }

   public static final String CODE_NO_REGULAR_FILE_FOR_WRITE = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "NO_REGULAR_FILE_FOR_WRITE", "TDBI_4", 4);
   public static final TresosDBImporterOperationStatus NO_REGULAR_FILE_FOR_WRITE (File file) {
      // The File object itself is passed as the message argument, not its path string.
      return new TresosDBImporterOperationStatus(CODE_NO_REGULAR_FILE_FOR_WRITE, 4,
         new Object []{file}, false);
   }

   public static final String CODE_NO_DIRECTORY = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "NO_DIRECTORY", "TDBI_5", 4);
   public static final TresosDBImporterOperationStatus NO_DIRECTORY (File dir, File file) {
      // Directory first, file second. Swapping them changes which value fills which position in
      // the message.
      return new TresosDBImporterOperationStatus(CODE_NO_DIRECTORY, 4,
         new Object []{dir, file}, false);
   }

   public static final String CODE_CANNOT_WRITE = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "CANNOT_WRITE", "TDBI_7", 4);
   public static final TresosDBImporterOperationStatus CANNOT_WRITE (File file, String reason) {
      return new TresosDBImporterOperationStatus(CODE_CANNOT_WRITE, 4,
         new Object []{file, reason}, false);
   }

   public static final String CODE_UNSUPPORTED_CONTENT_TYPE = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "UNSUPPORTED_CONTENT_TYPE", "TDBI_9", 4);
   public static final TresosDBImporterOperationStatus UNSUPPORTED_CONTENT_TYPE(String contentType) {
      return new TresosDBImporterOperationStatus(CODE_UNSUPPORTED_CONTENT_TYPE, 4,
         new Object []{contentType}, false);
   }

   public static final String CODE_NO_MATCHING_MODEL = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "NO_MATCHING_MODEL", "TDBI_10", 4);
   public static final TresosDBImporterOperationStatus NO_MATCHING_MODEL (File file, String contentType) {
      return new TresosDBImporterOperationStatus(CODE_NO_MATCHING_MODEL, 4,
         new Object []{file, contentType}, false);
   }

   public static final String CODE_CANNOT_CONVERT_MODEL = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "CANNOT_CONVERT_MODEL", "TDBI_11", 4);
   public static final TresosDBImporterOperationStatus CANNOT_CONVERT_MODEL
      (File file, String contentType, String error) {
      // Three arguments in the order file, content type, error text.
      return new TresosDBImporterOperationStatus(CODE_CANNOT_CONVERT_MODEL, 4,
         new Object []{file, contentType, error}, false);
   }

   public static final String CODE_CANNOT_DELETE_CORRUPTED_FILE = OperationStatusRegistry.register(
      TresosDBImporterOperationStatus.class, "CANNOT_DELETE_CORRUPTED_FILE", "TDBI_12", 4);
   public static final TresosDBImporterOperationStatus CANNOT_DELETE_CORRUPTED_FILE(File file) {
      return new TresosDBImporterOperationStatus(CODE_CANNOT_DELETE_CORRUPTED_FILE, 4,
         new Object []{file}, false);
   }
}
