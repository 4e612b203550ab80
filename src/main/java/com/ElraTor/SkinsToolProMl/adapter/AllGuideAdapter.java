/*
 * Shows a list of guides in a RecyclerView, each row an image loaded with Glide and a title, and
 * narrows that list by title with a Filter. Binding and getItemCount read the static
 * mFilteredList. The constructor points that list at the full list, and publishResults replaces it
 * after each search. A tap copies the row's guide into static fields of MainActivity. It then
 * either opens the guide link in an external viewer, or starts GuideDetailActivity and asks the ad
 * library for an interstitial chosen by SettingsAlien.SELECT_ADS.
 */
package com.ElraTor.SkinsToolProMl.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ElraTor.SkinsToolProMl.R;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.model.Guide;
import com.ElraTor.SkinsToolProMl.ui.GuideDetailActivity;
import com.ElraTor.SkinsToolProMl.ui.MainActivity;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AllGuideAdapter extends RecyclerView.Adapter<AllGuideAdapter.ViewHolder> {

    /**
     * Used for Glide and for starting screens, and cast to Activity for the interstitial calls, so
     * it must be an Activity for taps on non-YouTube guides to work.
     */
    Context context;
    LayoutInflater layoutInflater;
    /**
     * This is the full source list. The filter always searches this list, never mFilteredList, so
     * widening a query brings back items that a narrower query dropped.
     */
    ArrayList<Guide> guides;
    /**
     * Static, so every AllGuideAdapter instance shares it: constructing a second adapter, or
     * filtering through one, changes the rows that all instances bind and count.
     */
    public static ArrayList<Guide> mFilteredList;

    public AllGuideAdapter(ArrayList<Guide> guides, Context context) {
        this.guides = guides;
        // This is the same list object as guides, not a copy, so the full list shows until a
        // filter runs.
        AllGuideAdapter.mFilteredList = guides;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates guide_list without attaching it, leaving RecyclerView to add the row to parent.
        return new AllGuideAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.guide_list, parent, false)
        );
    }

    /**
     * Looks up the image, the title and the tappable cdView once per row view, so binding reuses
     * them instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView,cdView;
        TextView txtShort;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgSkins);
            txtShort = itemView.findViewById(R.id.txtTitle);
            cdView = itemView.findViewById(R.id.imclick);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // position indexes the filtered list, not guides.
        final Guide guide = mFilteredList.get(position);
        // Glide replaces any earlier request on the same ImageView, so a recycled row shows this
        // guide's image rather than the previous one's.
        Glide.with(context).load(guide.getImage_skins())
                .into(holder.imageView);

        holder.txtShort.setText(guide.getTitleskins());
        
        // A new listener is set on every bind and replaces the previous one, so a tap acts on the
        // guide this row currently shows.
        holder.cdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped item is copied into MainActivity's static fields before any screen is
                // started. guide is the item captured when this row was bound.
                MainActivity.IMG_LINK = guide.getImage_skins();
                MainActivity.TITLE_SKIN = guide.getTitleskins();
                MainActivity.LINK_SKIN = guide.getUrl_guide();

                // YouTube guides open externally; others open the detail screen with an interstitial
                if (MainActivity.LINK_SKIN.startsWith("https://www.youtube.com/")){
                    // ACTION_VIEW with the parsed URI lets Android pick an installed app or
                    // browser. No interstitial is requested on this path.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.LINK_SKIN)));
                } else if (MainActivity.LINK_SKIN.startsWith("https://youtube.com/")){
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.LINK_SKIN)));
                }
                else {
                    // The Intent carries no extras; the guide is passed only through the
                    // MainActivity fields set above.
                    Intent intent = new Intent(context, GuideDetailActivity.class);
                    context.startActivity(intent);

                    // A switch on a String needs SELECT_ADS to be non-null. A value that matches
                    // no case shows no interstitial, but the detail screen has already been
                    // started. The -NB keys call the same methods as their plain counterparts.
                    switch (SettingsAlien.SELECT_ADS) {
                        case "ADMOB":
                            // Only the ADMOB call also passes the five keyword settings. Every
                            // other provider gets the same four values: the backup selection, the
                            // two inter settings and INTERVAL.
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL,
                                    SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2,
                                    SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity) context,
                                    SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;

                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // mFilteredList is null when the adapter was built with a null list, and this reports an
        // empty list instead of throwing.
        if (mFilteredList == null) {
            return 0;
        }
        return mFilteredList.size();
    }

    /**
     * Each call returns a new Filter that searches this adapter's guides. Calling filter on it
     * with a query re-runs the search from the full list rather than from the previous result.
     */
    public Filter getFilter() {
        return new Filter() {
            // Filter runs this on a worker thread and runs publishResults on the UI thread, so only
            // publishResults assigns the shared list that the rows read.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // charSequence must be non-null, since toString is called on it directly.
                String charString = charSequence.toString();
                ArrayList<Guide> results;

                if (charString.isEmpty()) {

                    // An empty query returns the guides object itself, so publishResults puts back
                    // the full list by reference.
                    results = guides;
                } else {

                    ArrayList<Guide> filteredList = new ArrayList<>();

                    for (Guide guide : guides) {

                        // This is a case-insensitive substring match in the default locale, and it
                        // keeps the order of guides. For example, "alu" matches "Alucard Guide".
                        // Titles must be non-null.
                        if (guide.getTitleskins().toLowerCase().contains(charString.toLowerCase())) {

                            filteredList.add(guide);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked, but it holds because performFiltering only ever stores an
                // ArrayList<Guide> in values. notifyDataSetChanged then rebinds every row, because
                // positions from the old list no longer line up with the new one.
                mFilteredList = (ArrayList<Guide>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
