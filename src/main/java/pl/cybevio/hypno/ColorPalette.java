/*
 * Holds a fixed, ordered set of palettes, each with three foreground colors and a background
 * color. They are built once into the static List the first time init is called. Callers must call
 * init before reading List, which stays null until then. Palettes can only be told apart by their
 * position in List, because each is constructed with the same name value.
 */
package pl.cybevio.hypno;

import java.util.ArrayList;

public class ColorPalette
{
	// those are rgb
	public int Color0, Color1, Color2;
	/**
	 * BackgroundColor uses the same int layout as Color0 to Color2; every entry below has 0xff as
	 * its top byte.
	 */
	public int BackgroundColor;

	/**
	 * Name is set only by the constructor and is not read in this class.
	 */
	String Name;

	ColorPalette(String name)
	{
		Name = name;
	}

	/**
	 * Stays null until init runs; the null check there makes later init calls keep the existing
	 * list instead of rebuilding it.
	 */
	public static ArrayList<ColorPalette> List = null;

	/**
	 * Builds 25 palettes in a fixed order. The List index is each palette's only identifier, so
	 * inserting or reordering entries shifts the index of every later one.
	 */
	static void init()
	{
		if (List == null)
		{
			List = new ArrayList<ColorPalette>();
			// One variable p is reused, but each block creates a new object, sets all four colors
			// and then adds it, so earlier entries are unaffected.
			ColorPalette p;

			p = new ColorPalette("");
			p.Color0 = 0xffe82e4c;
			p.Color1 = 0xffffd256;
			p.Color2 = 0xff249c9c;
			p.BackgroundColor = 0xff323232;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xff2a7f41;
			p.Color1 = 0xff255c69;
			p.Color2 = 0xffaa4639;
			p.BackgroundColor = 0xfff8ead5;
			List.add(p);

			p = new ColorPalette("");
			// Field assignment order differs between blocks; what matters is that all four are
			// set, since an unset field would stay 0.
			p.BackgroundColor = 0xff171717;
			p.Color0 = 0xff1c1c1c;
			p.Color1 = 0xffff2929;
			p.Color2 = 0xff2a2a2a;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xff3a89c8;
			p.Color1 = 0xffd84748;
			p.Color2 = 0xff9cc3e3;
			p.BackgroundColor = 0xffd9f1fa;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xff242424;
			p.Color0 = 0xffcb9b6b;
			p.Color1 = 0xffd1bf77;
			p.Color2 = 0xffd8df7f;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xff1c1c1c;
			p.Color1 = 0xffffe500;
			p.Color2 = 0xff2a2a2a;
			p.BackgroundColor = 0xff171717;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xffeaf6ec;
			p.Color0 = 0xff486749;
			p.Color1 = 0xff3aa432;
			p.Color2 = 0xff32e51e;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xffa5193f;
			p.Color1 = 0xffc31d4e;
			p.Color2 = 0xffe61e62;
			p.BackgroundColor = 0xff500c22;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xfff8eba5;
			p.Color1 = 0xfffceac2;
			p.Color2 = 0xfff8f8da;
			p.BackgroundColor = 0xff575757;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xfff2dbb7;
			p.Color0 = 0xff0f5a8b;
			p.Color1 = 0xff1c6dad;
			p.Color2 = 0xff3885c3;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xff72888e;
			p.Color1 = 0xffce5d59;
			p.Color2 = 0xffeec583;
			p.BackgroundColor = 0xffcbe1cc;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xff73626e;
			p.Color1 = 0xffb38184;
			p.Color2 = 0xfff0b49e;
			p.BackgroundColor = 0xfff7e4be;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xff1c1c1c;
			p.Color0 = 0xfff2f2f2;
			p.Color1 = 0xfffaac00;
			p.Color2 = 0xff6a6a6a;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xff607d8b;
			p.Color1 = 0xffb2e51a;
			p.Color2 = 0xff455a64;
			p.BackgroundColor = 0xffcfd8dc;
			List.add(p);

			p = new ColorPalette("");
			p.Color0 = 0xff675948;
			p.Color1 = 0xffb27e2d;
			p.Color2 = 0xfffca212;
			p.BackgroundColor = 0xffbfd3c0;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xffffd8d8;
			p.Color0 = 0xff511919;
			p.Color1 = 0xff943838;
			p.Color2 = 0xffda5e5e;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xff0666c4;
			p.Color0 = 0xfff1722a;
			p.Color1 = 0xff19c296;
			p.Color2 = 0xffde4242;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xff5e5e5e;
			// Colors may repeat across slots, as here, where all three foreground colors are
			// equal.
			p.Color0 = 0xff000000;
			p.Color1 = 0xff000000;
			p.Color2 = 0xff000000;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xfff0f0d8;
			p.Color0 = 0xffc0d860;
			p.Color1 = 0xff789048;
			p.Color2 = 0xff604848;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xffb7f2e6;
			p.Color0 = 0xffb22e2e;
			p.Color1 = 0xff3e3e3e;
			p.Color2 = 0xff4d8021;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xfff6f6f5;
			p.Color0 = 0xff8285a7;
			p.Color1 = 0xffbabed9;
			p.Color2 = 0xffdc2142;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xff009fbc;
			p.Color0 = 0xfffcfefe;
			p.Color1 = 0xff343434;
			p.Color2 = 0xfffe5521;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xff14334a;
			p.Color0 = 0xff145569;
			p.Color1 = 0xff3a7a7b;
			p.Color2 = 0xff70a491;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xfff6f6f6;
			p.Color0 = 0xff373737;
			p.Color1 = 0xfffbe91e;
			p.Color2 = 0xff848687;
			List.add(p);

			p = new ColorPalette("");
			p.BackgroundColor = 0xfff2dbb7;
			p.Color0 = 0xff970000;
			p.Color1 = 0xffb20000;
			p.Color2 = 0xffce0000;
			// This last add makes 25 entries, indices 0 to 24.
			List.add(p);
		}
	}
}
