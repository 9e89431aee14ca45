/*
 * Holds integer resource ids, grouped into one nested class per kind (attributes, colors,
 * dimensions, drawables, views, layouts, mipmaps, raw files, styles and strings), plus
 * StyleableIds, which pairs int arrays with position constants. No nested class has methods; all
 * of it is read through field access. Values rise within each class, and the classes' ranges climb
 * without overlap in the order they are declared. Each int field is a compile-time constant, so
 * javac copies its value into every class that reads it, and a changed value only reaches those
 * readers after they are recompiled.
 */
package torvavel;

/**
 * Resource ids.
 */
public final class Resources2 {
	
	/**
	 * Twenty-one attribute ids, a through u. Several of them reappear inside the StyleableIds
	 * arrays. For example, m (2130969209) and t (2130969651) are the two entries of array g, so a
	 * value changed here has to be changed there as well for the two to keep agreeing.
	 */
	public static final class AttrIds {
		public static final int a = 2130968625;
		public static final int b = 2130968919;
		public static final int c = 2130969104;
		public static final int d = 2130969106;
		public static final int e = 2130969107;
		public static final int f = 2130969108;
		public static final int g = 2130969109;
		public static final int h = 2130969110;
		public static final int i = 2130969111;
		public static final int j = 2130969113;
		public static final int k = 2130969114;
		public static final int l = 2130969115;
		public static final int m = 2130969209;
		public static final int n = 2130969227;
		public static final int o = 2130969228;
		public static final int p = 2130969229;
		public static final int q = 2130969278;
		public static final int r = 2130969288;
		public static final int s = 2130969289;
		public static final int t = 2130969651;
		public static final int u = 2130969848;
	}
	
	/**
	 * Four color ids that do not form one block: a and b are adjacent, c lies 11 past b, and d
	 * lies 2 past c, so no id can be worked out from its neighbour.
	 */
	public static final class ColorIds {
		public static final int a = 2131100383;
		public static final int b = 2131100384;
		public static final int c = 2131100395;
		public static final int d = 2131100397;
	}
	
	/**
	 * Twenty-two dimension ids in two consecutive runs: a through g cover 2131165272 to
	 * 2131165278, and h through v cover 2131165938 to 2131165952.
	 */
	public static final class DimenIds {
		public static final int a = 2131165272;
		public static final int b = 2131165273;
		public static final int c = 2131165274;
		public static final int d = 2131165275;
		public static final int e = 2131165276;
		public static final int f = 2131165277;
		public static final int g = 2131165278;
		public static final int h = 2131165938;
		public static final int i = 2131165939;
		public static final int j = 2131165940;
		public static final int k = 2131165941;
		public static final int l = 2131165942;
		public static final int m = 2131165943;
		public static final int n = 2131165944;
		public static final int o = 2131165945;
		public static final int p = 2131165946;
		public static final int q = 2131165947;
		public static final int r = 2131165948;
		public static final int s = 2131165949;
		public static final int t = 2131165950;
		public static final int u = 2131165951;
		public static final int v = 2131165952;
	}
	
	/**
	 * Twelve drawable ids. a through h run from 2131231069 to 2131231076, then 2131231077 is
	 * skipped, so i is 2131231078 and a letter's value is not a fixed offset from a.
	 */
	public static final class DrawableIds {
		public static final int a = 2131231069;
		public static final int b = 2131231070;
		public static final int c = 2131231071;
		public static final int d = 2131231072;
		public static final int e = 2131231073;
		public static final int f = 2131231074;
		public static final int g = 2131231075;
		public static final int h = 2131231076;
		public static final int i = 2131231078;
		public static final int j = 2131231079;
		public static final int k = 2131231080;
		public static final int l = 2131231081;
	}
	
	/**
	 * Seventy-four view ids, named a to z, then A to Z, then a0 to v0 once single letters run out.
	 * a through G form one consecutive block from 2131361807 to 2131361839, and from H on the
	 * values leave gaps; H itself is 2131361851.
	 */
	public static final class ViewIds {
		public static final int a = 2131361807;
		public static final int b = 2131361808;
		public static final int c = 2131361809;
		public static final int d = 2131361810;
		public static final int e = 2131361811;
		public static final int f = 2131361812;
		public static final int g = 2131361813;
		public static final int h = 2131361814;
		public static final int i = 2131361815;
		public static final int j = 2131361816;
		public static final int k = 2131361817;
		public static final int l = 2131361818;
		public static final int m = 2131361819;
		public static final int n = 2131361820;
		public static final int o = 2131361821;
		public static final int p = 2131361822;
		public static final int q = 2131361823;
		public static final int r = 2131361824;
		public static final int s = 2131361825;
		public static final int t = 2131361826;
		public static final int u = 2131361827;
		public static final int v = 2131361828;
		public static final int w = 2131361829;
		public static final int x = 2131361830;
		public static final int y = 2131361831;
		public static final int z = 2131361832;
		public static final int A = 2131361833;
		public static final int B = 2131361834;
		public static final int C = 2131361835;
		public static final int D = 2131361836;
		public static final int E = 2131361837;
		public static final int F = 2131361838;
		public static final int G = 2131361839;
		public static final int H = 2131361851;
		public static final int I = 2131361853;
		public static final int J = 2131361854;
		public static final int K = 2131361860;
		public static final int L = 2131361861;
		public static final int M = 2131361879;
		public static final int N = 2131361890;
		public static final int O = 2131361891;
		public static final int P = 2131361918;
		public static final int Q = 2131361958;
		public static final int R = 2131361987;
		public static final int S = 2131362008;
		public static final int T = 2131362030;
		public static final int U = 2131362031;
		public static final int V = 2131362040;
		public static final int W = 2131362045;
		public static final int X = 2131362052;
		public static final int Y = 2131362056;
		public static final int Z = 2131362057;
		/**
		 * Names restart here with a 0 suffix. a0 has no tie to the field a in this class or to any
		 * other nested class, since each nested class has its own namespace.
		 */
		public static final int a0 = 2131362138;
		public static final int b0 = 2131362139;
		public static final int c0 = 2131362141;
		public static final int d0 = 2131362142;
		public static final int e0 = 2131362143;
		public static final int f0 = 2131362179;
		public static final int g0 = 2131362181;
		public static final int h0 = 2131362182;
		public static final int i0 = 2131362252;
		public static final int j0 = 2131362267;
		public static final int k0 = 2131362268;
		public static final int l0 = 2131362269;
		public static final int m0 = 2131362270;
		public static final int n0 = 2131362274;
		public static final int o0 = 2131362276;
		public static final int p0 = 2131362277;
		public static final int q0 = 2131362278;
		public static final int r0 = 2131362281;
		public static final int s0 = 2131362282;
		public static final int t0 = 2131362297;
		public static final int u0 = 2131362298;
		public static final int v0 = 2131362302;
	}
	
	/**
	 * Two layout ids; the gap between them is large, so they are not neighbours.
	 */
	public static final class LayoutIds {
		public static final int a = 2131427336;
		public static final int b = 2131427395;
	}
	
	/**
	 * Seven mipmap ids, in three adjacent pairs (b and c, d and e, f and g) plus a standing alone.
	 */
	public static final class MipmapIds {
		public static final int a = 2131558434;
		public static final int b = 2131558503;
		public static final int c = 2131558504;
		public static final int d = 2131558511;
		public static final int e = 2131558512;
		public static final int f = 2131558516;
		public static final int g = 2131558517;
	}
	
	/**
	 * The single raw resource id.
	 */
	public static final class RawIds {
		public static final int a = 2131820545;
	}
	
	/**
	 * Two style ids, both below every StringIds value.
	 */
	public static final class StyleIds {
		public static final int a = 2131887159;
		public static final int b = 2131887388;
	}
	
	/**
	 * Eight string ids; a and b are adjacent, as are f and g, and the rest stand apart.
	 */
	public static final class StringIds {
		public static final int a = 2131952062;
		public static final int b = 2131952063;
		public static final int c = 2131952065;
		public static final int d = 2131952068;
		public static final int e = 2131952070;
		public static final int f = 2131952428;
		public static final int g = 2131952429;
		public static final int h = 2131952728;
	}
	
	/**
	 * Seven int arrays (a, g, j, r, z, K, X), each kept in ascending order. Each array is followed
	 * alphabetically by a run of int constants that counts from 0 up to its length minus one.
	 * Adding or removing an array entry therefore means adding or removing a constant at the end
	 * of that run, so the run still ends at the last position.
	 */
	public static final class StyleableIds {
		/**
		 * A through J are positions 0 to 9, one for each of the ten entries of array z.
		 */
		public static final int A = 0;
		public static final int B = 1;
		public static final int C = 2;
		public static final int D = 3;
		public static final int E = 4;
		public static final int F = 5;
		public static final int G = 6;
		public static final int H = 7;
		public static final int I = 8;
		public static final int J = 9;
		/**
		 * L through W are positions 0 to 11, matching the twelve entries of array K.
		 */
		public static final int L = 0;
		public static final int M = 1;
		public static final int N = 2;
		public static final int O = 3;
		public static final int P = 4;
		public static final int Q = 5;
		public static final int R = 6;
		public static final int S = 7;
		public static final int T = 8;
		public static final int U = 9;
		public static final int V = 10;
		public static final int W = 11;
		/**
		 * Y and Z are positions 0 and 1 of the two-entry array X.
		 */
		public static final int Y = 0;
		public static final int Z = 1;
		/**
		 * b through f are positions 0 to 4 of the five-entry array a.
		 */
		public static final int b = 0;
		public static final int c = 1;
		public static final int d = 2;
		public static final int e = 3;
		public static final int f = 4;
		/**
		 * h and i are positions 0 and 1 of the two-entry array g.
		 */
		public static final int h = 0;
		public static final int i = 1;
		/**
		 * k through q are positions 0 to 6 of the seven-entry array j.
		 */
		public static final int k = 0;
		public static final int l = 1;
		public static final int m = 2;
		public static final int n = 3;
		public static final int o = 4;
		public static final int p = 5;
		public static final int q = 6;
		/**
		 * s through y are positions 0 to 6 of the seven-entry array r.
		 */
		public static final int s = 0;
		public static final int t = 1;
		public static final int u = 2;
		public static final int v = 3;
		public static final int w = 4;
		public static final int x = 5;
		public static final int y = 6;
		/**
		 * All twelve entries lie below 2130968625, the smallest AttrIds value, so none of them has
		 * a constant in AttrIds.
		 */
		public static final int[] K = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
		/**
		 * Its first value, 16843173, is also the first entry of array a.
		 */
		public static final int[] X = new int[] { 16843173, 16844052 };
		/**
		 * Three values below the AttrIds range, then 2130968625, which is AttrIds.a, then
		 * 2130969210, which has no AttrIds constant (AttrIds.m is 2130969209).
		 */
		public static final int[] a = new int[] { 16843173, 16843551, 16844359, 2130968625, 2130969210 };
		/**
		 * Both entries are AttrIds constants: m (2130969209) and t (2130969651).
		 */
		public static final int[] g = new int[] { 2130969209, 2130969651 };
		/**
		 * One value below the AttrIds range, then AttrIds n, o, p, q, r and s in that order.
		 */
		public static final int[] j = new int[] { 16842931, 2130969227, 2130969228, 2130969229, 2130969278, 2130969288, 2130969289 };
		/**
		 * The first six entries are AttrIds d through i. The seventh, 2130969112, falls between i
		 * (2130969111) and j (2130969113) and has no constant in AttrIds.
		 */
		public static final int[] r = new int[] { 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112 };
		/**
		 * Five values below the AttrIds range, then AttrIds c, j, k, l and u.
		 */
		public static final int[] z = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969104, 2130969113, 2130969114, 2130969115, 2130969848 };
	}
}
