/*
 * Picks one child screen for the "More" tab group from the string extra "CurrentTab" and launches
 * it inside this group through TabGroupActivity.startChildActivity. Each branch builds an Intent
 * whose context is the hosting parent activity, fills its extras and passes an id made of a screen
 * prefix plus Math.random(). Tabs "1", "3", "8" and "10" send a fixed title and a URL string
 * resource to WebpageDisplayActivity, and "2" opens ContactActivity. Tabs "4", "5", "6", "7", "9"
 * and "11" forward every incoming extra to their screens, and any other value opens MoreActivity.
 */
package com.velratix.anesthesia;

import android.content.Intent;
import android.os.Bundle;

import com.velratix.base.TabGroupActivity;
import com.velratix.hotel.HotelActivity;
import com.velratix.photos.PhotosListActivity;
import com.velratix.presentation.PresentationActivity;
import com.velratix.social.SocialActivity;
import com.velratix.sponsors.ImagePagerActivity;
import com.velratix.workshop.WorkShopActivity;

public class MoreGroupActivity extends TabGroupActivity{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run first. Without it, the framework raises
        // SuperNotCalledException when the activity is created.
        super.onCreate(savedInstanceState);
        
        // A missing "CurrentTab" extra, or no extras at all, falls to the last else.
        String lCurrentTab = this.getIntent().getStringExtra("CurrentTab");
        
        // Matching uses exact string equality, so a value like "01" or " 1" does not pick tab 1.
        // It ends up in the MoreActivity branch below.
        if(lCurrentTab != null)
        {
        	if(lCurrentTab.equals("1"))
        	{
        		  // The hosting parent activity, not this embedded one, is used as the Intent's
        		  // context.
        		  Intent objIntent = new Intent(this.getParent(), WebpageDisplayActivity.class);
       	          
       	          Bundle b = new Bundle();
       	          b.putString("Title", "Committee");
       	          b.putString("Content", getString(R.string.CommitteeUrl));
       	          objIntent.putExtras(b);
       	          
       	          // The random suffix makes the id string differ from one launch to the next, even
       	          // though tabs 1, 2, 3 and 8 all share the "ContentDisplayactivity" prefix.
       	          startChildActivity("ContentDisplayactivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("2"))
        	{
        		// Only a title is passed here, with no "Content" URL, unlike the
        		// WebpageDisplayActivity branches.
        		Intent objIntent = new Intent(this.getParent(), ContactActivity.class);
      	          
      	          Bundle b = new Bundle();
      	          b.putString("Title", "Contact");
     	          objIntent.putExtras(b);
	          
      	          startChildActivity("ContentDisplayactivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("3"))
        	{
        		 Intent objIntent = new Intent(this.getParent(), WebpageDisplayActivity.class);
        	          
        	          Bundle b = new Bundle();
        	          b.putString("Title", "Speakers");
        	          b.putString("Content", getString(R.string.SpeakersUrl));
        	          objIntent.putExtras(b);
        	          
        	          startChildActivity("ContentDisplayactivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("4"))
        	{
        		 Intent objIntent = new Intent(this.getParent(), WorkShopActivity.class);
		          
      					 // getExtras() cannot be null here, since "CurrentTab" was just read from
      					 // it. The forwarded bundle still carries "CurrentTab" along with any
      					 // other extras.
      					 objIntent.putExtras(this.getIntent().getExtras());
	          
	          startChildActivity("WorkshopActivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("5"))
        	{
        		 Intent objIntent = new Intent(this.getParent(), HotelActivity.class);
		          
      					 objIntent.putExtras(this.getIntent().getExtras());
	          
	          startChildActivity("HotelsActivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("6"))
        	{
        		 Intent objIntent = new Intent(this.getParent(), SocialActivity.class);
		          
      					 objIntent.putExtras(this.getIntent().getExtras());
	          
	          startChildActivity("SocialActivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("7"))
        	{
        		 Intent objIntent = new Intent(this.getParent(), ImagePagerActivity.class);
		          
      					 objIntent.putExtras(this.getIntent().getExtras());
	          
	          startChildActivity("imagePagerActivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("8"))
        	{
        		 // Same pattern as tabs 1 and 3: a fixed title plus a URL string resource for
        		 // WebpageDisplayActivity to show.
        		 Intent objIntent = new Intent(this.getParent(), WebpageDisplayActivity.class);
	          
     					//Create a bundle object
     					Bundle b1 = new Bundle();
     					b1.putString("Title", "About Kuwait");
     					b1.putString("Content", getString(R.string.AboutKuwaitUrl));

     					//Add the bundle to the intent
	          objIntent.putExtras(b1);
	          
	          startChildActivity("ContentDisplayactivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("9"))
        	{
        		 Intent objIntent = new Intent(this.getParent(), PhotosListActivity.class);
		          
      					 objIntent.putExtras(this.getIntent().getExtras());
	          
	          startChildActivity("PhotoListActivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("10"))
        	{
        		// The videos page opens in WebpageDisplayActivity, with the same "Title"/"Content"
        		// keys as the other pages.
        		Intent objIntent = new Intent(this.getParent(), WebpageDisplayActivity.class);
   	          
   	          Bundle b = new Bundle();
   	          b.putString("Title", "Videos");
   	          b.putString("Content", getString(R.string.VideosUrl));
   	          objIntent.putExtras(b);
   	          
   	          // Unlike the other WebpageDisplayActivity branches, this id uses the
   	          // "WebpageDisplayActivity" prefix instead of "ContentDisplayactivity".
   	          startChildActivity("WebpageDisplayActivity" + Math.random(), objIntent);
        	}
        	else if(lCurrentTab.equals("11"))
        	{
        		Intent objIntent = new Intent(this.getParent(), PresentationActivity.class);
        		
        		objIntent.putExtras(this.getIntent().getExtras());
        		
        		startChildActivity("PresentationActivity" + Math.random(), objIntent );
        	}
        	else
        	{
        		// Reached for any other value, for example "12" or "0". The full incoming extras,
        		// including "CurrentTab", are forwarded as in the other forwarding branches.
        		Intent objIntent = new Intent(this.getParent(), MoreActivity.class);
        		
  					 objIntent.putExtras(this.getIntent().getExtras());
        		
        		startChildActivity("MoreActivity" + Math.random(), objIntent );
        	}
        }
        else
        {
        	Intent objIntent = new Intent(this.getParent(), MoreActivity.class);
    		
				 // This overload takes the whole incoming Intent and copies its extras. When it
				 // has none, nothing is added and MoreActivity starts without extras.
				 objIntent.putExtras(this.getIntent());
    		
    		startChildActivity("MoreActivity" + Math.random(), objIntent );
        }
	}
}
