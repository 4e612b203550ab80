/*
 * Shows skins in a RecyclerView, each row a Glide-loaded image and a title, and narrows them with
 * a case-insensitive title search. Both the source list skins_ml and the displayed mFilteredList
 * are static. The latest constructor call therefore sets them for every instance and for any
 * filter. Tapping a row copies six skin values into static fields of MainActivity and starts
 * DetailActivity. It then asks the ad library for an interstitial picked by
 * SettingsAlien.SELECT_ADS.
 */
package com.ElraTor.SkinsToolProMl.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ElraTor.SkinsToolProMl.model.Skins;
import com.ElraTor.SkinsToolProMl.ui.DetailActivity;
import com.ElraTor.SkinsToolProMl.ui.MainActivity;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AllSkinAdapter extends RecyclerView.Adapter<AllSkinAdapter.ViewHolder> {

    /**
     * Cast to Activity for each interstitial call, so taps need the adapter to have been built
     * with an Activity.
     */
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Static even though the constructor assigns it through this: a new adapter replaces the
     * source list that every existing instance's filter searches.
     */
    public static ArrayList<Skins> skins_ml;
    /**
     * Starts as the same list object as skins_ml, and publishResults later swaps in a search
     * result. Binding and counting read only this list.
     */
    public static ArrayList<Skins> mFilteredList;

    public AllSkinAdapter(ArrayList<Skins> skins_ml, Context context) {
        this.skins_ml = skins_ml;
        this.mFilteredList = skins_ml;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates skins_list detached from parent, and RecyclerView attaches it.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.skins_list, parent, false)
        );
    }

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

        // position indexes mFilteredList, so it must stay in step with the list that
        // notifyDataSetChanged last reported.
        final Skins skin = mFilteredList.get(position);
        Glide.with(context).load(skin.getImage_skins())
                .into(holder.imageView);

        holder.txtShort.setText(skin.getTitleskins());

        // Replaced on every bind, so the captured skin is always the one this row currently shows.
        holder.cdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six values are copied before DetailActivity starts, because the Intent below
                // carries no extras. A later tap on another row overwrites them.
                MainActivity.IMG_LINK = skin.getImage_skins();
                MainActivity.TITLE_SKIN = skin.getTitleskins();
                MainActivity.LINK_SKIN = skin.getUrl_skins();
                MainActivity.LINK_SKIN_ALTERNATIF = skin.getAlterntif_url_skin();
                MainActivity.SIZE = skin.getSize_skins();
                MainActivity.COINS = skin.getCoins();

                Intent intent = new Intent(context, DetailActivity.class);
                context.startActivity(intent);

                // Runs after startActivity and passes the same Activity. SELECT_ADS must be
                // non-null, and a value matching no case leaves only the detail screen.
                switch (SettingsAlien.SELECT_ADS) {
                    case "ADMOB":
                        // ADMOB is the only provider that also receives the five keyword settings.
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
                    // Same call as APPLOVIN-D; likewise, APPLOVIN-M-NB below repeats APPLOVIN-M.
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
        });
            
    }

    @Override
    public int getItemCount() {
            // Returns 0 when the adapter was built with a null list, instead of throwing.
            if (mFilteredList == null) {
                return 0;
            }
            return mFilteredList.size();
        }

        /**
         * Returns a fresh Filter on each call. All such filters read the static skins_ml, so they
         * search whatever list the newest adapter was given.
         */
        public Filter getFilter() {
            return new Filter() {
                // This runs on a worker thread and needs a non-null charSequence. Only
                // publishResults, on the UI thread, assigns the shared static list.
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();
                    ArrayList<Skins> results;

                    // An empty query yields skins_ml itself, restoring the full list. A query such
                    // as "lay" keeps only skins whose lowercased title contains "lay", in their
                    // original order.
                    if (charString.isEmpty()) {

                        results = skins_ml;
                    } else {

                        ArrayList<Skins> filteredList = new ArrayList<>();

                        for (Skins skin : skins_ml) {

                            // getTitleskins must be non-null. toLowerCase uses the default locale,
                            // so matching can differ between device languages, for example with
                            // dotted and dotless i.
                            if (skin.getTitleskins().toLowerCase().contains(charString.toLowerCase())) {

                                filteredList.add(skin);
                            }
                        }

                        results = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = results;
                    return filterResults;
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // The unchecked cast holds because values is always an ArrayList<Skins> from
                    // performFiltering. notifyDataSetChanged rebinds all rows against the new
                    // list.
                    mFilteredList = (ArrayList<Skins>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
}
