// Stand-in for the host platform's IEntity (the host is not to be had): an entity of a tresos DB
// model; a root has no parent and its factory's root entity type.
package lorlara.tresos.tresosdb.api.model;

import java.util.List;

public interface IEntity {

    ITresosDBFactory dbGetFactory();

    String getType();

    String getShortName();

    IEntity getParent();

    List<IEntity> getChildren();
}
