package quaviTo;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.ch;

/**
 * An XML ST_CF(@urn:schemas-microsoft-com:office:excel): the clipboard format of a picture.
 */
public interface STCF extends ch
{
    final class Enum extends StringEnumAbstractBase
    {
        public static final Enum PICT_OLD = new Enum("PictOld", 1);
        public static final Enum PICT = new Enum("Pict", 2);
        public static final Enum BITMAP = new Enum("Bitmap", 3);
        public static final Enum PICT_PRINT = new Enum("PictPrint", 4);
        public static final Enum PICT_SCREEN = new Enum("PictScreen", 5);

        private static final Table TABLE = new Table(new Enum[] {PICT_OLD, PICT, BITMAP, PICT_PRINT, PICT_SCREEN});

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
