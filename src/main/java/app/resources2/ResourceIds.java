/*
 * Holds named integer constants grouped into nested holder classes by kind, with no methods. Most
 * groups are plain int fields. StyleableIds instead pairs each int array with index constants that
 * give each entry's position, so code can read an entry by name: textAttrs[textAttrsIndex5] is
 * 2130969104, the same value as AttrIds.attrC. Many array entries repeat AttrIds values as
 * literals, which ties the two groups together. Changing an attribute value in one place does not
 * change it in the other, so both must be edited together.
 */
package app.resources2;

/**
 * Only nested classes are declared here; callers reach a member through its holder, for example
 * ResourceIds.StyleableIds.textAttrs.
 */
public final class ResourceIds {

    public static final class AnimIds {
        public static final int animA = 2131820545;
    }

    public static final class AttrIds {

        /**
         * Values rise with each letter. attrM and attrT are the two entries of paddingAttrs, and
         * the arrays hold copies of these literals, so a new value here is not carried into any
         * array automatically.
         */
        public static final int attrA = 2130968625, attrB = 2130968919, attrC = 2130969104, attrD = 2130969106,
                attrE = 2130969107, attrF = 2130969108, attrG = 2130969109, attrH = 2130969110,
                attrI = 2130969111, attrJ = 2130969113, attrK = 2130969114, attrL = 2130969115,
                attrM = 2130969209, attrN = 2130969227, attrO = 2130969228, attrP = 2130969229,
                attrQ = 2130969278, attrR = 2130969288, attrS = 2130969289, attrT = 2130969651,
                attrU = 2130969848;
    }

    public static final class BoolIds {

        public static final int boolA = 2131100383, boolB = 2131100384, boolC = 2131100395,
                boolD = 2131100397;
    }

    public static final class DimenIds {

        /**
         * Two runs, each stepping by one: dimenA to dimenG cover 2131165272 to 2131165278, and
         * dimenH to dimenV cover 2131165938 to 2131165952.
         */
        public static final int dimenA = 2131165272, dimenB = 2131165273, dimenC = 2131165274,
                dimenD = 2131165275, dimenE = 2131165276, dimenF = 2131165277, dimenG = 2131165278,
                dimenH = 2131165938, dimenI = 2131165939, dimenJ = 2131165940, dimenK = 2131165941,
                dimenL = 2131165942, dimenM = 2131165943, dimenN = 2131165944, dimenO = 2131165945,
                dimenP = 2131165946, dimenQ = 2131165947, dimenR = 2131165948, dimenS = 2131165949,
                dimenT = 2131165950, dimenU = 2131165951, dimenV = 2131165952;
    }

    public static final class DrawableIds {

        /**
         * drawableA to drawableH step by one, then drawableI skips a value, going from 2131231076
         * to 2131231078.
         */
        public static final int drawableA = 2131231069, drawableB = 2131231070,
                drawableC = 2131231071, drawableD = 2131231072, drawableE = 2131231073,
                drawableF = 2131231074, drawableG = 2131231075, drawableH = 2131231076,
                drawableI = 2131231078, drawableJ = 2131231079, drawableK = 2131231080,
                drawableL = 2131231081;
    }

    public static final class LayoutIds {
        public static final int layoutA = 2131427336, layoutB = 2131427395;
    }

    public static final class StringIds {

        public static final int stringA = 2131558434, stringB = 2131558503, stringC = 2131558504,
                stringD = 2131558511, stringE = 2131558512, stringF = 2131558516,
                stringG = 2131558517;
    }

    public static final class StyleIds {
        public static final int styleA = 2131887159, styleB = 2131887388;
    }

    public static final class ThemeIds {

        public static final int themeA = 2131952062, themeB = 2131952063, themeC = 2131952065,
                themeD = 2131952068, themeE = 2131952070, themeF = 2131952428, themeG = 2131952429,
                themeH = 2131952728;
    }

    // Each index constant is the position of an attribute within the array declared above it.
    public static final class StyleableIds {

        /**
         * Every array in this class lists its values in ascending order. Inserting a value shifts
         * all later positions, so each index constant after it would need renumbering. Entry 3
         * equals AttrIds.attrA.
         */
        public static final int[] baseAttrs = {16843173, 16843551, 16844359, 2130968625, 2130969210};

        /**
         * Worked case: baseAttrs[baseAttrsIndex3] reads 2130968625, the attrA value.
         */
        public static final int baseAttrsIndex0 = 0;
        public static final int baseAttrsIndex1 = 1;
        public static final int baseAttrsIndex2 = 2;
        public static final int baseAttrsIndex3 = 3;
        public static final int baseAttrsIndex4 = 4;

        /**
         * Both entries come from AttrIds: index 0 is attrM and index 1 is attrT.
         */
        public static final int[] paddingAttrs = {2130969209, 2130969651};

        public static final int paddingAttrsIndex0 = 0;
        public static final int paddingAttrsIndex1 = 1;

        /**
         * Entries 1 to 6 equal attrN, attrO, attrP, attrQ, attrR and attrS, in that order, after
         * one smaller value at entry 0.
         */
        public static final int[] layoutAttrs = {16842931, 2130969227, 2130969228, 2130969229, 2130969278,
                2130969288, 2130969289};

        public static final int layoutAttrsIndex0 = 0;
        public static final int layoutAttrsIndex1 = 1;
        public static final int layoutAttrsIndex2 = 2;
        public static final int layoutAttrsIndex3 = 3;
        public static final int layoutAttrsIndex4 = 4;
        public static final int layoutAttrsIndex5 = 5;
        public static final int layoutAttrsIndex6 = 6;

        /**
         * Entries 0 to 5 equal attrD through attrI, in letter order.
         */
        public static final int[] marginAttrs = {2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                2130969111, 2130969112};

        public static final int marginAttrsIndex0 = 0;
        public static final int marginAttrsIndex1 = 1;
        public static final int marginAttrsIndex2 = 2;
        public static final int marginAttrsIndex3 = 3;
        public static final int marginAttrsIndex4 = 4;
        public static final int marginAttrsIndex5 = 5;
        public static final int marginAttrsIndex6 = 6;

        /**
         * Five smaller values come first, then attrC, attrJ, attrK, attrL and attrU, keeping the
         * ascending order.
         */
        public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969104,
                2130969113, 2130969114, 2130969115, 2130969848};

        public static final int textAttrsIndex0 = 0;
        public static final int textAttrsIndex1 = 1;
        public static final int textAttrsIndex2 = 2;
        public static final int textAttrsIndex3 = 3;
        public static final int textAttrsIndex4 = 4;
        public static final int textAttrsIndex5 = 5;
        public static final int textAttrsIndex6 = 6;
        public static final int textAttrsIndex7 = 7;
        public static final int textAttrsIndex8 = 8;
        public static final int textAttrsIndex9 = 9;

        /**
         * None of these twelve entries matches an AttrIds constant. As a worked case,
         * widgetAttrsIndex7 = 7 reads 16843275.
         */
        public static final int[] widgetAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int widgetAttrsIndex0 = 0;
        public static final int widgetAttrsIndex1 = 1;
        public static final int widgetAttrsIndex2 = 2;
        public static final int widgetAttrsIndex3 = 3;
        public static final int widgetAttrsIndex4 = 4;
        public static final int widgetAttrsIndex5 = 5;
        public static final int widgetAttrsIndex6 = 6;
        public static final int widgetAttrsIndex7 = 7;
        public static final int widgetAttrsIndex8 = 8;
        public static final int widgetAttrsIndex9 = 9;
        public static final int widgetAttrsIndex10 = 10;
        public static final int widgetAttrsIndex11 = 11;

        /**
         * Entry 0 is the same value as baseAttrs entry 0, so this attribute sits at index 0 in
         * both arrays.
         */
        public static final int[] shapeAttrs =
                {16843173, 16844052};

        public static final int shapeAttrsIndex0 = 0;
        public static final int shapeAttrsIndex1 = 1;

    }

    public static final class ViewIds {

        /**
         * From A to V, each viewLowerX has a matching viewLowerX0. The unsuffixed lettered names
         * from viewLowerA through viewUpperG step by one, from 2131361807 to 2131361839. After
         * that, viewUpperH jumps to 2131361851.
         */
        public static final int viewLowerA = 2131361807, viewLowerA0 = 2131362138, viewLowerB = 2131361808,
                viewLowerB0 = 2131362139, viewLowerC = 2131361809, viewLowerC0 = 2131362141, viewLowerD = 2131361810,
                viewLowerD0 = 2131362142, viewLowerE = 2131361811, viewLowerE0 = 2131362143,
                viewLowerF = 2131361812, viewLowerF0 = 2131362179, viewLowerG = 2131361813,
                viewLowerG0 = 2131362181, viewLowerH = 2131361814, viewLowerH0 = 2131362182,
                viewLowerI = 2131361815, viewLowerI0 = 2131362252, viewLowerJ = 2131361816,
                viewLowerJ0 = 2131362267, viewLowerK = 2131361817, viewLowerK0 = 2131362268,
                viewLowerL = 2131361818, viewLowerL0 = 2131362269, viewLowerM = 2131361819,
                viewLowerM0 = 2131362270, viewLowerN = 2131361820, viewLowerN0 = 2131362274,
                viewLowerO = 2131361821, viewLowerO0 = 2131362276, viewLowerP = 2131361822,
                viewLowerP0 = 2131362277, viewLowerQ = 2131361823, viewLowerQ0 = 2131362278,
                viewLowerR = 2131361824, viewLowerR0 = 2131362281, viewLowerS = 2131361825,
                viewLowerS0 = 2131362282, viewLowerT = 2131361826, viewLowerT0 = 2131362297,
                viewLowerU = 2131361827, viewLowerU0 = 2131362298, viewLowerV = 2131361828,
                viewLowerV0 = 2131362302, viewLowerW = 2131361829, viewLowerX = 2131361830,
                viewLowerY = 2131361831, viewLowerZ = 2131361832, viewUpperA = 2131361833,
                viewUpperB = 2131361834, viewUpperC = 2131361835, viewUpperD = 2131361836,
                viewUpperE = 2131361837, viewUpperF = 2131361838, viewUpperG = 2131361839,
                viewUpperH = 2131361851, viewUpperI = 2131361853, viewUpperJ = 2131361854,
                viewUpperK = 2131361860, viewUpperL = 2131361861, viewUpperM = 2131361879,
                viewUpperN = 2131361890, viewUpperO = 2131361891, viewUpperP = 2131361918,
                viewUpperQ = 2131361958, viewUpperR = 2131361987, viewUpperS = 2131362008,
                viewUpperT = 2131362030, viewUpperU = 2131362031, viewUpperV = 2131362040,
                viewUpperW = 2131362045, viewUpperX = 2131362052, viewUpperY = 2131362056,
                viewUpperZ = 2131362057;
    }

}
