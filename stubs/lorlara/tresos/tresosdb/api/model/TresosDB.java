// Stand-in for the host platform's tresos DB (the host is not to be had). Its .tdb file is UTF-8
// text: "AUTOSAR <major version>" starts a root; each line after it is an entity
// "TYPE SHORT-NAME", indented two spaces a level below the root; blank lines are skipped; any
// other line makes the file malformed.
package lorlara.tresos.tresosdb.api.model;

import lorlara.tresos.tresosdb.api.log.TresosDBException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TresosDB {

    public enum Mode {
        OPEN, CREATE
    }

    private static final String ROOT_KEYWORD = "AUTOSAR";
    private static final String INDENT = "  ";

    private final ITresosDBFactory m_factory;
    private final File m_file;
    private final List<IEntity> m_roots = new ArrayList<IEntity>();
    private boolean m_closed = false;
    private boolean m_deleteOnClose = false;

    private TresosDB(ITresosDBFactory factory, File file) {
        m_factory = factory;
        m_file = file;
    }

    /** OPEN reads the file; CREATE starts an empty database for it. */
    public static TresosDB newTresosDB(ITresosDBFactory factory, File file, Mode mode) throws TresosDBException {
        TresosDB db = new TresosDB(factory, file);
        if (mode == Mode.OPEN) {
            for (Entity root : read(factory, file)) {
                if (!factory.readsVersion(root.m_version)) {
                    throw new TresosDBException("AUTOSAR version " + root.m_version + " of " + file
                                + " is not read by " + factory.getRootEntityType());
                }
                db.m_roots.add(root);
            }
        }
        return db;
    }

    /** The distinct AUTOSAR versions in the file, in order; empty when it can't be read. */
    public static int[] getAutosarVersions(File file) {
        Set<Integer> versions = new LinkedHashSet<Integer>();
        try {
            for (Entity root : read(null, file)) {
                versions.add(root.m_version);
            }
        } catch (TresosDBException ex) {
            return new int[0];
        }
        return versions.stream().mapToInt(Integer::intValue).toArray();
    }

    public List<IEntity> getRoots() {
        return m_roots;
    }

    /** Writes the file with that root. */
    public void save(IEntity root) throws TresosDBException {
        StringBuilder text = new StringBuilder(ROOT_KEYWORD + " " + ((Entity) root).m_version + "\n");
        for (IEntity child : root.getChildren()) {
            write(child, "", text);
        }
        try {
            Files.write(m_file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new TresosDBException("Cannot write " + m_file + ": " + ex);
        }
        m_roots.clear();
        m_roots.add(root);
    }

    public void setDeleteOnClose(boolean deleteOnClose) {
        m_deleteOnClose = deleteOnClose;
    }

    public void close() {
        m_closed = true;
        if (m_deleteOnClose) {
            m_file.delete();
        }
    }

    public boolean isClosed() {
        return m_closed;
    }

    //--------------------------------------------------------------------------

    private static void write(IEntity entity, String indent, StringBuilder text) {
        text.append(indent).append(entity.getType()).append(' ').append(entity.getShortName()).append('\n');
        for (IEntity child : entity.getChildren()) {
            write(child, indent + INDENT, text);
        }
    }

    private static List<Entity> read(ITresosDBFactory factory, File file) throws TresosDBException {
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new TresosDBException("Cannot read " + file + ": " + ex);
        }
        List<Entity> roots = new ArrayList<Entity>();
        // path.get(n) is the parent of the entities at indentation level n; path.get(0) the root.
        List<Entity> path = new ArrayList<Entity>();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line.isBlank()) {
                continue;
            }
            int spaces = line.length() - line.stripLeading().length();
            String[] words = line.substring(spaces).split(" ", -1);
            if (spaces == 0 && words[0].equals(ROOT_KEYWORD)) {
                if (words.length != 2 || !words[1].matches("\\d{1,9}")) {
                    throw malformed(file, i, line);
                }
                Entity root = new Entity(factory, factory == null ? null : factory.getRootEntityType(), null, null);
                root.m_version = Integer.parseInt(words[1]);
                roots.add(root);
                path.clear();
                path.add(root);
                continue;
            }
            int level = spaces / INDENT.length();
            if (path.isEmpty() || words.length != 2 || words[0].isEmpty() || words[1].isEmpty()
                        || !line.startsWith(INDENT.repeat(level) + words[0]) || level >= path.size()) {
                throw malformed(file, i, line);
            }
            Entity entity = new Entity(factory, words[0], words[1], path.get(level));
            path.subList(level + 1, path.size()).clear();
            path.add(entity);
        }
        return roots;
    }

    private static TresosDBException malformed(File file, int index, String line) {
        return new TresosDBException("Malformed line " + (index + 1) + " of " + file + ": " + line);
    }

    /** An entity read from a file; a root keeps the AUTOSAR version it was read with. */
    private static class Entity implements IEntity {

        private final ITresosDBFactory m_factory;
        private final String m_type;
        private final String m_shortName;
        private final Entity m_parent;
        private final List<IEntity> m_children = new ArrayList<IEntity>();
        private int m_version;

        Entity(ITresosDBFactory factory, String type, String shortName, Entity parent) {
            m_factory = factory;
            m_type = type;
            m_shortName = shortName;
            m_parent = parent;
            if (parent != null) {
                parent.m_children.add(this);
            }
        }

        @Override
        public ITresosDBFactory dbGetFactory() {
            return m_factory;
        }

        @Override
        public String getType() {
            return m_type;
        }

        @Override
        public String getShortName() {
            return m_shortName;
        }

        @Override
        public IEntity getParent() {
            return m_parent;
        }

        @Override
        public List<IEntity> getChildren() {
            return m_children;
        }
    }
}
