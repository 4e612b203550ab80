/*
 * Shows guide entries in a RecyclerView, each row a Glide-loaded image plus a title, with at most
 * ten rows. Tapping a row's click image copies the guide's image link, title and URL into static
 * fields on MainActivity, which serve as shared state for whatever screen opens next. A link
 * starting with one of two YouTube prefixes is handed to the system through an ACTION_VIEW intent.
 * Any other link opens GuideDetailActivity and then requests an interstitial from the network
 * named by SettingsAlien.SELECT_ADS. Rows are inflated from guide_list and bound through the inner
 * ViewHolder.
 */
package com.ElraTor.SkinsToolProMl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElraTor.SkinsToolProMl.R;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.model.Guide;
import com.ElraTor.SkinsToolProMl.ui.GuideDetailActivity;
import com.ElraTor.SkinsToolProMl.ui.MainActivity;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;

import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter {
    /**
     * Backing data, kept by reference as passed in; adapter positions index straight into it.
     */
    List<Guide> guides;
    /**
     * Used for Glide, for starting activities, and cast to Activity when an interstitial is
     * requested, so the non-YouTube tap path needs an Activity here.
     */
    Context context;
    LayoutInflater layoutInflater;

    public GuideAdapter(List<Guide> guides, Context ctx){
        this.guides = guides;
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_list,parent,false);
        return new GuideAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, which never exceeds ten, so only
        // the first ten guides are ever read.
        final Guide guide = guides.get(position);
        // Glide loads the image link asynchronously and replaces whatever picture a recycled
        // holder was still showing.
        Glide.with(context).load(guide.getImage_skins()).into(((ViewHolder) holder).imageView);
        ((ViewHolder) holder).txtShort.setText(guide.getTitleskins());
        ((ViewHolder) holder).cdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The statics are written before any screen starts so the next screen can read the
                // tapped guide from MainActivity; each later tap overwrites all three values.
                MainActivity.IMG_LINK = guide.getImage_skins();
                MainActivity.TITLE_SKIN = guide.getTitleskins();
                MainActivity.LINK_SKIN = guide.getUrl_guide();

                // YouTube guides open externally; others open the detail screen with an interstitial
                if (MainActivity.LINK_SKIN.startsWith("https://www.youtube.com/")) {
                    // A URL beginning with the www-prefixed YouTube address is opened by whichever
                    // app handles that URI, and no interstitial is requested on this path.
                    Intent iyou = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.LINK_SKIN));
                    context.startActivity(iyou);
                } else if(MainActivity.LINK_SKIN.startsWith("https://youtube.com/")){
                    // The bare-domain prefix gets the same ACTION_VIEW handling; any other form,
                    // such as a different subdomain, falls through to the detail screen.
                    Intent iyou = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.LINK_SKIN));
                    context.startActivity(iyou);
                }else {
                    // The detail screen is launched first, and the interstitial request follows in
                    // the same tap.
                    Intent i = new Intent(context, GuideDetailActivity.class);
                    context.startActivity(i);

                    // Matches the configured network by exact, case-sensitive string; a value
                    // matching no case requests no ad and leaves only the detail screen opening.
                    switch (SettingsAlien.SELECT_ADS){
                        case "ADMOB":
                            // Only this case passes the five keyword values in addition to the
                            // shared arguments: the backup network choice, the main and backup
                            // unit IDs, and the interval.
                            AliendroidIntertitial.ShowIntertitialAdmob((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL,
                                    SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2,
                                    SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4,
                                    SettingsAlien.HIGH_PAYING_KEYWORD5);
                            break;
                        case "GOOGLE-ADS":
                            AliendroidIntertitial.ShowIntertitialGoogleAds((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "MOPUB":
                            AliendroidIntertitial.ShowIntertitialMopub((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "IRON":
                            AliendroidIntertitial.ShowIntertitialIron((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "UNITY":
                            AliendroidIntertitial.ShowIntertitialUnity((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-M":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "APPLOVIN-D":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        // Makes the same helper call as APPLOVIN-D; the NB suffix changes nothing
                        // in this adapter.
                        case "APPLOVIN-D-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinDis((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        // Makes the same helper call as APPLOVIN-M.
                        case "APPLOVIN-M-NB":
                            AliendroidIntertitial.ShowIntertitialApplovinMax((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "FACEBOOK":
                            AliendroidIntertitial.ShowIntertitialFAN((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                        case "STARTAPP":
                            AliendroidIntertitial.ShowIntertitialSartApp((Activity)context, SettingsAlien.SELECT_BACKUP_ADS,
                                    SettingsAlien.MAIN_ADS_INTER, SettingsAlien.BACKUP_ADS_INTER, SettingsAlien.INTERVAL);
                            break;
                    }
                }
            }
        });

    }
    @Override
    public int getItemCount() {

        // Caps the row count at ten: for example, 25 guides give 10 rows and 7 guides give 7.
        if(this.guides.size() > 10){
            return 10;
        }
        else{
            return guides == null ? 0 : guides.size();
        }
    }
    /**
     * Holds the three views of a guide_list row so binding avoids repeated lookups; cdView is the
     * tap target and is separate from imageView, which shows the picture.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtShort;
        ImageView cdView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgSkins);
            txtShort = itemView.findViewById(R.id.txtTitle);
            cdView = itemView.findViewById(R.id.imclick);
        }
    }
}
