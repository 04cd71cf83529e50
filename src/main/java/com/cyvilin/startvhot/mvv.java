/*
 * Shows a fixed list of nine movie categories in a RecyclerView, with native ads from a
 * NativeAdsManager that asks for four ads. The adapter gets both the category list and the ads
 * manager, and onAdsLoaded redraws the list once the ads arrive. A tap opens ActiveAccount with
 * the chosen category's title and image URL, using a shared-image transition where the platform
 * supports it.
 */
package com.cyvilin.startvhot;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

public class mvv extends AppCompatActivity implements NativeAdsManager.Listener,MvRecyclerAdapter.OnItemClickListener

{

     /**
      * Created at the end of onCreate; onAdsLoaded and the click callback reach the list through
      * it.
      */
     MvRecyclerAdapter MovieRecyclerAdapter;
     /**
      * Display order is the order of the add calls, and onItemClick reads its entries by position.
      */
     ArrayList<Movie> movieList;
    NativeAdsManager nativeAdsManager;





    @Override
    protected void onCreate(Bundle savedInstanceState)

    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mvv);






        //Loading native Ad
        nativeAdsManager = new NativeAdsManager(mvv.this,"YOUR_NATIVE_PLACEMENT_ID",4);
        // Loading is asynchronous, and the result arrives through the onAdsLoaded and onAdError
        // callbacks of this activity.
        nativeAdsManager.loadAds();
        nativeAdsManager.setListener(this);


        RecyclerView recyclerV = findViewById(R.id.recyclerV);

        recyclerV.setHasFixedSize(true);
        recyclerV.setLayoutManager(new LinearLayoutManager(this));

        movieList = new ArrayList<>();
        movieList.add(new Movie ("Action Movies (+999)","https://i.imgur.com/vvSxX3Q.jpg"));
        movieList.add(new Movie ("Drama Movies (+775)","https://i.imgur.com/m35ZeHw.jpg"));
        movieList.add(new Movie ("Comedy Movies (+180)","https://i.imgur.com/9lvd47n.jpg"));
        movieList.add(new Movie ("Horror Movies (+534)","https://i.imgur.com/SAZrkS1.jpg"));
        movieList.add(new Movie ("Fantasy Movies (+290)","https://i.imgur.com/VRfZi4S.jpg"));
        movieList.add(new Movie ("Romance Movies (+804)","https://i.imgur.com/8lod6h1.jpg"));
        movieList.add(new Movie ("Mystery Movies (+90)","https://i.imgur.com/1h7FyHT.jpg"));
        movieList.add(new Movie ("3D Anim Movies (+104)","https://i.imgur.com/v2HtDNB.jpg"));
        movieList.add(new Movie ("Others Movies (+999)","https://i.imgur.com/IM8S5bM.jpg"));


        // The adapter receives the ads manager so it can take loaded ads when it binds rows.
        MovieRecyclerAdapter = new MvRecyclerAdapter(this,movieList,nativeAdsManager);
        recyclerV.setAdapter(MovieRecyclerAdapter);
        MovieRecyclerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAdsLoaded()
    {
       // Rebinds every row so the adapter can include the ads that have just loaded.
       MovieRecyclerAdapter.notifyDataSetChanged();//Refresh Ad
    }

    /**
     * Ad errors are ignored, and no retry is made.
     */
    @Override
    public void onAdError(AdError error)
    {
    }




    @Override
    public void onItemClick(int pos,ImageView imageView)
    {
        // pos indexes movieList directly, so the adapter must report data positions, not positions
        // shifted by ad rows.
        Intent intent = new Intent(mvv.this,ActiveAccount.class);
        // Both extras come from the same Movie entry: its name as catTitle and its image URL as
        // pic.
        intent.putExtra("catTitle",movieList.get(pos).getName());
        intent.putExtra("pic",movieList.get(pos).getImg());

        // From API 21 the tapped image is passed as a shared element under its own transition
        // name; on older versions null options give a plain start.
        startActivity(intent,Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP? ActivityOptions.makeSceneTransitionAnimation(mvv.this,imageView, imageView.getTransitionName()).toBundle():null);



    }
}
