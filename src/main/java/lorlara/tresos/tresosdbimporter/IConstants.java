/*
 * Constants for tresos DB import: the "tdb" content type and file extension, versioned content
 * types derived from them, and a map that selects a model factory by version prefix.
 */
package lorlara.tresos.tresosdbimporter;

import lorlara.tresos.datamodel2.resource.ContentTypeWithExtension;
import lorlara.tresos.tresosdb.api.model.ITresosDBFactory;
import lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory;

import java.util.HashMap;
import java.util.Map;

public interface IConstants {

   String CONTENT_TYPE_TYPE_TRESOSDB = "tdb"; //$NON-NLS-1$
   String[] FILE_EXTENSIONS_TRESOSDB = { CONTENT_TYPE_TYPE_TRESOSDB };
   
   /**
    * Uses the v1 factory class, the same one the map below holds for prefix "3".
    */
   ITresosDBFactory DEFAULT_FACTORY = TresosDBFactory.getInstance();
   
   /** Map from version prefix to the factory that is used to load a version with this prefix. */
   Map<String,ITresosDBFactory> VERSION_PREFIX_TO_FACTORY = new HashMap<String,ITresosDBFactory>() {{
      // Prefix "3" maps to the v1 model factory and "4" to the v2 one; the double-brace
      // initializer builds a mutable anonymous HashMap subclass.
      put("3", lorlara.tresos.tresosdb.api.model.v1.factory.TresosDBFactory.getInstance()); //$NON-NLS-1$
      put("4", lorlara.tresos.tresosdb.api.model.v2.factory.TresosDBFactory.getInstance()); //$NON-NLS-1$
   }};
   
   ContentTypeWithExtension CONTENT_TYPE_TRESOSDB = 
      new ContentTypeWithExtension(CONTENT_TYPE_TYPE_TRESOSDB,FILE_EXTENSIONS_TRESOSDB);
   /**
    * Each versioned id is "tdb", a colon and the version, e.g. "tdb:3.1", all sharing one
    * extension array.
    */
   ContentTypeWithExtension CONTENT_TYPE_TRESOSDB_31 = 
      new ContentTypeWithExtension(CONTENT_TYPE_TYPE_TRESOSDB+":3.1",FILE_EXTENSIONS_TRESOSDB); //$NON-NLS-1$
   ContentTypeWithExtension CONTENT_TYPE_TRESOSDB_40 =
      new ContentTypeWithExtension(CONTENT_TYPE_TYPE_TRESOSDB + ":4.0",FILE_EXTENSIONS_TRESOSDB); //$NON-NLS-1$
   ContentTypeWithExtension CONTENT_TYPE_TRESOSDB_41 = 
      new ContentTypeWithExtension(CONTENT_TYPE_TYPE_TRESOSDB + ":4.1",FILE_EXTENSIONS_TRESOSDB); //$NON-NLS-1$
   
   /**
    * Lists the unversioned type first, then versions in ascending order.
    */
   ContentTypeWithExtension[] CONTENT_TYPES = {
      CONTENT_TYPE_TRESOSDB,
      CONTENT_TYPE_TRESOSDB_31,
      CONTENT_TYPE_TRESOSDB_40,
      CONTENT_TYPE_TRESOSDB_41,
      };
   
   /**
    * Plain alias of the 4.1 type; it does not follow new entries automatically.
    */
   ContentTypeWithExtension CONTENT_TYPE_TRESOSDB_LATEST = CONTENT_TYPE_TRESOSDB_41; 
   
}
