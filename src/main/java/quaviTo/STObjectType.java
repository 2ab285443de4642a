package quaviTo;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.ch;

/**
 * An XML ST_ObjectType(@urn:schemas-microsoft-com:office:excel): the kind of object a ClientData describes.
 */
public interface STObjectType extends ch
{
    final class Enum extends StringEnumAbstractBase
    {
        public static final Enum BUTTON = new Enum("Button", 1);
        public static final Enum CHECKBOX = new Enum("Checkbox", 2);
        public static final Enum DIALOG = new Enum("Dialog", 3);
        public static final Enum DROP = new Enum("Drop", 4);
        public static final Enum EDIT = new Enum("Edit", 5);
        public static final Enum G_BOX = new Enum("GBox", 6);
        public static final Enum LABEL = new Enum("Label", 7);
        public static final Enum LINE_A = new Enum("LineA", 8);
        public static final Enum LIST = new Enum("List", 9);
        public static final Enum MOVIE = new Enum("Movie", 10);
        public static final Enum NOTE = new Enum("Note", 11);
        public static final Enum PICT = new Enum("Pict", 12);
        public static final Enum RADIO = new Enum("Radio", 13);
        public static final Enum RECT_A = new Enum("RectA", 14);
        public static final Enum SCROLL = new Enum("Scroll", 15);
        public static final Enum SPIN = new Enum("Spin", 16);
        public static final Enum SHAPE = new Enum("Shape", 17);
        public static final Enum GROUP = new Enum("Group", 18);
        public static final Enum RECT = new Enum("Rect", 19);

        private static final Table TABLE = new Table(new Enum[] {BUTTON, CHECKBOX, DIALOG, DROP, EDIT, G_BOX, LABEL,
                LINE_A, LIST, MOVIE, NOTE, PICT, RADIO, RECT_A, SCROLL, SPIN, SHAPE, GROUP, RECT});

        public static Enum forString(String s)
        {
            return (Enum) TABLE.forString(s);
        }

        private Enum(String s, int i)
        {
            super(s, i);
        }
    }
}
