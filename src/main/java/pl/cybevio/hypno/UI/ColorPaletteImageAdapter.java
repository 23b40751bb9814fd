package pl.cybevio.hypno.UI;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import pl.cybevio.hypno.ColorPalette;

/**
 * Grid adapter with one item per entry of ColorPalette.List, in that order: the palette's
 * background with its three colors on it.
 */
public class ColorPaletteImageAdapter extends BaseAdapter {
    private Context context;

    public ColorPaletteImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ColorPalette.List.size();
    }

    @Override
    public Object getItem(int position) {
        return ColorPalette.List.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorPalette palette = ColorPalette.List.get(position);
        int size = (int)(96 * context.getResources().getDisplayMetrics().density);
        int pad = size / 8;

        LinearLayout item = new LinearLayout(context);
        item.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
        item.setPadding(pad, pad, pad, pad);
        item.setBackgroundColor(palette.BackgroundColor);
        for (int color : new int[] {palette.Color0, palette.Color1, palette.Color2}) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.setMargins(pad / 2, 0, pad / 2, 0);
            item.addView(swatch, params);
        }
        return item;
    }
}
