package lorlara.tresos.tresosdbimporter.generated.nls;

import lorlara.tresos.lib2.nls.NLS;
import lorlara.tresos.lib2.util.ResourceHandler;

/**
 * Define message Ids and register plugin specific NLS resource bundle.
 * Plugin specific NLS resource bundle is registered with resource bundle ID: "Launcher2NLS"
 * This ID is used as reference to look up messages.
 * Two methods are available per message: one returning the localized message
 * and one (prefixed with <code>NONLS_</code>) returning the non-localized message.
 * The <code>DUMMY</code> methods join their arguments into a display string.
 */
public class TresosDBImporterNLS extends NLS {
   /**
    * Resource id to identify plugin specific message bundle.
    */
   private static final String RESOURCE_BUNDLE = "Launcher2NLS"; //$NON-NLS-1$

   /** Register plugin specific resource bundle under the given resource bundle ID. */
   static {
      // Runs once, when the class is initialised, so the bundle is registered before any message
      // method below can look it up. The ID is RESOURCE_BUNDLE, not the class name. The base name
      // points at the generated resources package, and the lookups below must pass this same ID
      // and class loader.
      ResourceHandler.registerResourceBundle(
         RESOURCE_BUNDLE, 
         "lorlara.tresos.tresosdbimporter.generated.resources.TresosDBImporterNLS", 
         TresosDBImporterNLS.class.getClassLoader());
   }

   // ============================================================================
   // BEGIN - CUSTOM_AREA
   // ============================================================================
   /*
    * IDs of the NLS messages defined in the registered resource bundle
    */
   public static final String ID_DESC_OPTION_SYSTEM = "DESC_OPTION_SYSTEM";
   /**
    * Each ID must equal a key in the registered bundle. Otherwise the lookup below finds no
    * message.
    */
   public static final String ID_DESC_OPTION_ECU_INSTANCE = "DESC_OPTION_ECU_INSTANCE";
   public static final String ID_DESC_OPTION_TOPLEVEL_COMPOSITION = "DESC_OPTION_TOPLEVEL_COMPOSITION";
   public static final String ID_DESC_OPTION_ECU_SW_COMPOSITION = "DESC_OPTION_ECU_SW_COMPOSITION";

   /**
    * Returns option String for <code>ID_DESC_OPTION_SYSTEM</code>
    * @return option String for <code>ID_DESC_OPTION_SYSTEM</code>
    */
   public static final String DESC_OPTION_SYSTEM() {
      // Localized variant. The empty argument array reflects that these option descriptions take
      // no placeholders.
      return getLocalizedMessage(RESOURCE_BUNDLE, TresosDBImporterNLS.class.getClassLoader(),
         ID_DESC_OPTION_SYSTEM, new Object[0]);
   }

   /**
    * Returns human readable string for <code>ID_DESC_OPTION_SYSTEM</code>
    * @return human readable string for <code>ID_DESC_OPTION_SYSTEM</code>
    */
   public static final String NONLS_DESC_OPTION_SYSTEM() {
      // Non-localized counterpart of the method above. It uses the same bundle ID, class loader
      // and key, but calls getMessage instead of getLocalizedMessage.
      return getMessage(RESOURCE_BUNDLE, TresosDBImporterNLS.class.getClassLoader(),
         ID_DESC_OPTION_SYSTEM, new Object[0]);
   }

   /**
    * Returns option String for <code>ID_DESC_OPTION_ECU_INSTANCE</code>
    * @return option String for <code>ID_DESC_OPTION_ECU_INSTANCE</code>
    */
   public static final String DESC_OPTION_ECU_INSTANCE() {
      return getLocalizedMessage(RESOURCE_BUNDLE, TresosDBImporterNLS.class.getClassLoader(),
         ID_DESC_OPTION_ECU_INSTANCE, new Object[0]);
   }

   /**
    * Returns human readable string for <code>ID_DESC_OPTION_ECU_INSTANCE</code>
    * @return human readable string for <code>ID_DESC_OPTION_ECU_INSTANCE</code>
    */
   public static final String NONLS_DESC_OPTION_ECU_INSTANCE() {
      return getMessage(RESOURCE_BUNDLE, TresosDBImporterNLS.class.getClassLoader(),
         ID_DESC_OPTION_ECU_INSTANCE, new Object[0]);
   }

   /**
    * Returns option String for <code>ID_DESC_OPTION_TOPLEVEL_COMPOSITION</code>
    * @return option String for <code>ID_DESC_OPTION_TOPLEVEL_COMPOSITION</code>
    */
   public static final String DESC_OPTION_TOPLEVEL_COMPOSITION() {
      return getLocalizedMessage(RESOURCE_BUNDLE, TresosDBImporterNLS.class.getClassLoader(),
         ID_DESC_OPTION_TOPLEVEL_COMPOSITION, new Object[0]);
   }

   /**
    * Returns human readable string for <code>ID_DESC_OPTION_TOPLEVEL_COMPOSITION</code>
    * @return human readable string for <code>ID_DESC_OPTION_TOPLEVEL_COMPOSITION</code>
    */
   public static final String NONLS_DESC_OPTION_TOPLEVEL_COMPOSITION() {
      return getMessage(RESOURCE_BUNDLE, TresosDBImporterNLS.class.getClassLoader(),
         ID_DESC_OPTION_TOPLEVEL_COMPOSITION, new Object[0]);
   }

   /**
    * Returns option String for <code>ID_DESC_OPTION_ECU_SW_COMPOSITION</code>
    * @return option String for <code>ID_DESC_OPTION_ECU_SW_COMPOSITION</code>
    */
   public static final String DESC_OPTION_ECU_SW_COMPOSITION() {
      return getLocalizedMessage(RESOURCE_BUNDLE, TresosDBImporterNLS.class.getClassLoader(),
         ID_DESC_OPTION_ECU_SW_COMPOSITION, new Object[0]);
   }

   /**
    * Returns human readable string for <code>ID_DESC_OPTION_ECU_SW_COMPOSITION</code>
    * @return human readable string for <code>ID_DESC_OPTION_ECU_SW_COMPOSITION</code>
    */
   public static final String NONLS_DESC_OPTION_ECU_SW_COMPOSITION() {
      return getMessage(RESOURCE_BUNDLE, TresosDBImporterNLS.class.getClassLoader(),
         ID_DESC_OPTION_ECU_SW_COMPOSITION, new Object[0]);
   }

   // ============================================================================
   // END - CUSTOM_AREA
   // ============================================================================
   
   /**
    * Returns the string form of the given argument.
    * @param arg the argument to display
    * @return string form of the argument
    */
   public static final String DUMMY(Object arg) {
      // A single non-array argument binds to this overload rather than the varargs one. A null
      // argument throws NullPointerException.
      return arg.toString();
   }

   /**
    * Joins the string forms of the given arguments, separated by ", ".
    * @param args all arguments to display
    * @return comma separated string of the arguments
    */
   public static final String DUMMY(Object ... args) {
      // Example: DUMMY("a", 1, 'b') gives "a, 1, b". A single array argument is spread into its
      // elements. A null element throws NullPointerException.
      StringBuffer result = new StringBuffer();
      // An empty argument list yields the empty string. Writing the first element outside the loop
      // keeps a separator from leading the result.
      if (args.length > 0) {
         result.append(args[0].toString());
         for (int i = 1; i < args.length; i++) {
            result.append(", ");
            result.append(args[i].toString());
         }
      }
      return result.toString();
   }
}
