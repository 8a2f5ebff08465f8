/*
 * Builds a menu panel by inflating a layout into this LinearLayout and wiring listeners onto its
 * child views. The constructor inflates first and only then runs the two setup methods, because
 * both look up children with findViewById, which would find nothing before inflation. Each
 * listener is handed this view, and each social icon gets its own listener bound to one of the
 * static URLs.
 */
package fr.selberex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fr.selberex.android.R;

public class MenuView extends LinearLayout {

    /**
     * Each MenuView holds its own list.
     */
    ListView menuList;
    Context context;
    private LayoutInflater inflater;
    // Urls
    private static String  facebookUrl = "https://www.facebook.com/pages/Example/000000000000000";
    private static String  twitterUrl = "https://twitter.com/exampleAccount";

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true makes the inflated views children of this menu, so
        // later lookups find them.
        inflater.inflate(R.layout.menu, this, true);

        setupListeners();
        setupSocialLinks();
    }

    private void setupListeners() {
        findViewById(R.id.dev).setOnClickListener(new DevClickListener(this));

        menuList = (ListView) findViewById(R.id.listMenu);
        menuList.getViewTreeObserver().addOnGlobalLayoutListener(new MenuLayoutListener(this));
        menuList.setOnItemClickListener(new MenuItemClickListener(this));
    }

    private void setupSocialLinks() {
        final ImageView  fb = (ImageView) findViewById(R.id.facebook);
        final ImageView  twit = (ImageView) findViewById(R.id.twitter);
        final TextView phone = (TextView) findViewById(R.id.phoneNumber);

        // Each call builds a separate listener instance carrying its own URL.
        fb.setOnClickListener(createLinkListener(facebookUrl));
        twit.setOnClickListener(createLinkListener(twitterUrl));

        phone.setOnClickListener(new PhoneClickListener(this));
    }

    /**
     * Call only after construction, since menuList is assigned in setupListeners.
     */
    public void setMenuEnabled(boolean enabled) {
        // Only the list is toggled; the dev, social and phone views stay clickable.
        menuList.setEnabled(enabled);
    }

    /**
     * Creates a click listener for the given url.
     *
     * @param url destination url
     * @return OnClickListener new listener
     */
    private View.OnClickListener createLinkListener(final String url) {
        return new LinkClickListener(this, url);
    }
}
