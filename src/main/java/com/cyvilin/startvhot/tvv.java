/*
 * Lists 22 countries with their flag drawables in a RecyclerView that also receives native ads
 * from a NativeAdsManager asking for four ads. The adapter gets the list and the manager, and
 * onAdsLoaded redraws it when the ads arrive. The adapter reports taps through onItemClick:
 * positions 0 to 3 open the India, USA, UK and Mexico channel screens, and any higher position
 * shows a short toast instead.
 */
package com.cyvilin.startvhot;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

public class tvv extends AppCompatActivity  implements NativeAdsManager.Listener, TvRecyclerAdapter.OnItemClickListener
{
   /**
    * Assigned in onCreate; onAdsLoaded calls it to redraw the list.
    */
   TvRecyclerAdapter tvRecyclerAdapter;
    NativeAdsManager nativeAdsManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvv);


        //Loading native Ad
        nativeAdsManager = new NativeAdsManager(tvv.this,"YOUR_NATIVE_PLACEMENT_ID",4);
        // The request runs asynchronously, and this activity receives its outcome as the manager's
        // listener.
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);


        RecyclerView recyclerV = findViewById(R.id.recyclerV);
        recyclerV.setHasFixedSize(true);
        recyclerV.setLayoutManager(new LinearLayoutManager(this));

        // Order matters: list positions 0 to 3 map to the channel screens in onItemClick.
        ArrayList<Country> countrylist = new ArrayList<>();
        countrylist.add(new Country("India",R.drawable.india));
        countrylist.add(new Country("USA",R.drawable.usa));
        countrylist.add(new Country("UK",R.drawable.uk));
        countrylist.add(new Country("Mexico",R.drawable.mexico));
        countrylist.add(new Country("Canada",R.drawable.canada));
        countrylist.add(new Country("Australia",R.drawable.australia));
        countrylist.add(new Country("Germany",R.drawable.germany));
        countrylist.add(new Country("Brazil",R.drawable.brazil));
        countrylist.add(new Country("Argentina",R.drawable.argentin));
        countrylist.add(new Country("France",R.drawable.france));
        countrylist.add(new Country("Japan",R.drawable.japan));
        countrylist.add(new Country("Italy",R.drawable.taly));
        countrylist.add(new Country("Denmark",R.drawable.denmark));
        countrylist.add(new Country("Malaysia",R.drawable.malaysia));
        countrylist.add(new Country("Portugal",R.drawable.portugal));
        countrylist.add(new Country("Russia",R.drawable.russia));
        countrylist.add(new Country("Qatar",R.drawable.qatar));
        countrylist.add(new Country("Saudi Arabia",R.drawable.saudiarabia));
        countrylist.add(new Country("Kazakhstan",R.drawable.kazakhstan));
        countrylist.add(new Country("Jordan",R.drawable.jordan));
        countrylist.add(new Country("Egypt",R.drawable.egypt));
        countrylist.add(new Country("Turkey",R.drawable.turkey));

        // The adapter takes the ads manager so loaded ads can be placed while rows are bound.
        tvRecyclerAdapter = new TvRecyclerAdapter(this,countrylist,nativeAdsManager);
        recyclerV.setAdapter(tvRecyclerAdapter);
        tvRecyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAdsLoaded()
    {
        // A full rebind lets the adapter show ads that arrived after the list was first drawn.
        tvRecyclerAdapter.notifyDataSetChanged();//Refresh Ad
    }

    /**
     * Failed ad loads are ignored, with no retry.
     */
    @Override
    public void onAdError(AdError error)
    {
    }

    @Override
    public void onItemClick(int pos)
    {
        // Only the first four list positions have a screen; any new one needs both a case here and
        // a matching place in countrylist.
        switch (pos)
        {
            case 0:
                startActivity(new Intent(tvv.this, IndiaTV.class));
                break;
            case 1:
                startActivity(new Intent(tvv.this, UsaTv.class));
                break;
            case 2:
                startActivity(new Intent(tvv.this, UkTv.class));
                break;
            case 3:
                startActivity(new Intent(tvv.this, MexicoTv.class));
                break;

                // Example: pos 4 (Canada) or pos 21 (Turkey) reach this branch and show the toast.
                default:
                {
                    // The check keeps negative positions from showing the toast, so a value such
                    // as -1 does nothing.
                    if (pos > 3)
                    {
                        Toast.makeText(tvv.this, "Will be Added & Available Soon :)", Toast.LENGTH_SHORT).show();
                    }
                }
        }

    }
}
