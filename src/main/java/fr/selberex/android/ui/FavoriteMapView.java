/*
 * Shows the stored favorites as a strip of tappable icons chosen by transport type. The
 * constructor inflates the layout and fills it once, and refresh rebuilds it from the database.
 * Each icon gets its own click listener bound to its favorite.
 */
package fr.selberex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fr.selberex.android.R;
import fr.selberex.android.database.FavoritesReader;
import fr.selberex.android.entities.Favorite;
import fr.selberex.android.entities.TransitItem;

import java.util.List;

public class FavoriteMapView extends LinearLayout {

    Context context;
    String label;

    private LayoutInflater inflater;
    private View separator;

    public FavoriteMapView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.favorite_map, this, true);

        label = "";

        populateFavorites();
    }

    public void refresh() {
        populateFavorites();
    }

    private void populateFavorites(){
        // fill content
        // clear before filling
        FavoritesReader rd = new FavoritesReader();
        List<Favorite> favorites = rd.getFavorites();
        // The whole list is read before the reader is closed, and only the list is used
        // afterwards.
        rd.close();

        final LinearLayout favLayout = (LinearLayout) findViewById(R.id.mapFavoriteLayout);
        // Removing old views first keeps repeated refreshes from duplicating icons and the
        // separator.
        favLayout.removeAllViews();

        for(Favorite favorite : favorites) {

            ImageView lineView = new ImageView(context);
            LayoutParams lineParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lineParam.setMargins(0, 10, 0, 0);
            lineParam.gravity = Gravity.CENTER_HORIZONTAL;
            lineView.setLayoutParams(lineParam);
            // The icon comes from the favorite's type, and its name becomes the content
            // description read by accessibility services.
            lineView.setImageResource(TransitItem.iconResources.get(favorite.getType()));
            lineView.setContentDescription(favorite.getName());

            lineView.setOnClickListener(createClickListener(favorite));

            // add view
            favLayout.addView(lineView);
        }

        // A separator follows the icons only when there is at least one favorite; with none, the
        // layout stays empty.
        if (favorites.size() > 0) {
            separator = new View(context);
            LayoutParams lParam = new LayoutParams(LayoutParams.MATCH_PARENT, 5);
            lParam.setMargins(0, 15, 0, 0);
            separator.setLayoutParams(lParam);
            separator.setBackgroundColor(0x50000000);
            // add view
            favLayout.addView(separator);
        }
    }

    private OnClickListener createClickListener(final Favorite favorite) {
        return new FavoriteClickListener(this, favorite);
    }
}
