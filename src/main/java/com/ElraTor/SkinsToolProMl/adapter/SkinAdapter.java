/*
 * Lists skins in a RecyclerView with a Glide-loaded image and a title per row, showing at most
 * SettingsAlien.MAX_NUMBER_NEW_SCRIPT rows. A tap on a row's click image copies six values of the
 * skin into static fields on MainActivity. It then starts DetailActivity and requests an
 * interstitial from the network named by SettingsAlien.SELECT_ADS. Every tap goes to the detail
 * screen, with no external-link branch. Rows come from the skins_list layout and are bound through
 * the inner ViewHolder.
 */
package com.ElraTor.SkinsToolProMl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElraTor.SkinsToolProMl.R;
import com.ElraTor.SkinsToolProMl.config.SettingsAlien;
import com.ElraTor.SkinsToolProMl.model.Skins;
import com.ElraTor.SkinsToolProMl.ui.DetailActivity;
import com.ElraTor.SkinsToolProMl.ui.MainActivity;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.bumptech.glide.Glide;

import java.util.List;

public class SkinAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, kept by reference; adapter positions index straight into it.
     */
    List<Skins> skins_ml;
    /**
     * Must be an Activity, because the click handler casts it before calling the interstitial
     * helper.
     */
    Context context;
    LayoutInflater layoutInflater;

    public SkinAdapter(List<Skins> skins_ml, Context ctx){
        this.skins_ml = skins_ml;
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context and attachToRoot false, because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skins_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only positions below getItemCount are bound, so only the first MAX_NUMBER_NEW_SCRIPT
        // skins are ever read.
        final Skins skin = skins_ml.get(position);
        // Glide loads asynchronously and replaces the picture a recycled holder may still show.
        Glide.with(context).load(skin.getImage_skins()).into(((ViewHolder) holder).imageView);
        ((ViewHolder) holder).txtShort.setText(skin.getTitleskins());
        ((ViewHolder) holder).cdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six statics are set before DetailActivity starts, so the next screen can
                // read the image, title, main and alternate URLs, size and coins of the tapped
                // skin; a later tap overwrites them.
                MainActivity.IMG_LINK = skin.getImage_skins();
                MainActivity.TITLE_SKIN = skin.getTitleskins();
                MainActivity.LINK_SKIN = skin.getUrl_skins();
                MainActivity.LINK_SKIN_ALTERNATIF = skin.getAlterntif_url_skin();
                MainActivity.SIZE = skin.getSize_skins();
                MainActivity.COINS = skin.getCoins();

                // The detail screen is launched first, and the interstitial request follows in the
                // same tap.
                Intent i = new Intent(context, DetailActivity.class);
                context.startActivity(i);

                // Exact, case-sensitive match on the configured network; an unmatched value
                // requests no ad but the detail screen still opens.
                switch (SettingsAlien.SELECT_ADS){
                    case "ADMOB":
                        // Only this case also passes the five keyword values; every other case
                        // passes the backup choice, the main and backup unit IDs, and the
                        // interval.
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
                    // here.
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
        });

    }

    @Override
    public int getItemCount() {
        // Example: with MAX_NUMBER_NEW_SCRIPT set to 20, a list of 50 skins gives 20 rows and a
        // list of 12 gives 12; a limit of 0 hides every row of a non-empty list.
        if(this.skins_ml.size() > SettingsAlien.MAX_NUMBER_NEW_SCRIPT){
            return SettingsAlien.MAX_NUMBER_NEW_SCRIPT;
        }
        else{
            return skins_ml == null ? 0 : skins_ml.size();
        }
    }
    /**
     * Holds the three views of a skins_list row; cdView receives taps, while imageView only
     * displays the skin picture.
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
