/*
 * Lists three workshops in an expandable list, one group per workshop, where each group's title
 * comes from aryTitles and its single child is the matching asset page from aryPages.
 * WorkshopAdapter receives these groups with the parent group activity as its context. Back is
 * swallowed on key-down, and on key-up it opens MoreActivity as a new child of the enclosing
 * TabGroupActivity.
 */
package com.velratix.workshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ExpandableListView;

import com.velratix.anesthesia.MoreActivity;
import com.velratix.anesthesia.R;
import com.velratix.base.BaseActivity;
import com.velratix.base.TabGroupActivity;

import java.util.ArrayList;

public class WorkShopActivity extends BaseActivity {
	
	private ExpandableListView mExpandableList;
	/**
	 * aryTitles and aryPages are parallel lists: entry i of one pairs with entry i of the other,
	 * and the loop in onCreate reads aryPages at every index of aryTitles, so a title without a
	 * page throws IndexOutOfBoundsException.
	 */
	ArrayList<String> aryTitles = new ArrayList<String>();
	ArrayList<String> aryPages = new ArrayList<String>();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_shop);
        
        mExpandableList = (ExpandableListView) findViewById(R.id.faqExpandableListView);
        ArrayList<Parent> arrayParents = new ArrayList<Parent>();
        ArrayList<String> arrayChildren = new ArrayList<String>();
        
        aryTitles.add("Ultrasound Guided Regional Anesthesia Workshop");
        aryPages.add("file:///android_asset/workshop1.htm");
        
        aryTitles.add("Chest Ultrasound Workshop");
        aryPages.add("file:///android_asset/workshop2.htm");
        
        aryTitles.add("Difficult Airways Workshop");
        aryPages.add("file:///android_asset/workshop3.htm");
       
        
        for( int i = 0; i < aryTitles.size(); i++)
        {
        	Parent parent = new Parent();
        	parent.setTitle(aryTitles.get(i));
        	// A fresh list for each group keeps the groups from sharing one child list. For
        	// example, with three workshops each group holds exactly one page URL.
        	arrayChildren = new ArrayList<String>();
        	arrayChildren.add(aryPages.get(i));
        	parent.setArrayChildren(arrayChildren);
        	arrayParents.add(parent);
        }
        
        // The parent is the adapter's context because this activity runs embedded in a tab group.
        mExpandableList.setAdapter(new WorkshopAdapter(getParent(),arrayParents));
        
        setHeader("Workshops",true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_work_shop, menu);
        return true;
    }
    
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
    		
    	// Consuming Back on key-down leaves the navigation to onKeyUp.
    	if( keyCode == KeyEvent.KEYCODE_BACK) {
    		return true;
    	}
    	
    	return super.onKeyDown( keyCode, event );
    }
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if( keyCode == KeyEvent.KEYCODE_BACK )
		{
			try
			{  	
				// Opening MoreActivity through startChildActivity keeps it inside the same tab
				// group instead of launching it separately.
				Intent top = new Intent(getParent(),MoreActivity.class); 
				top.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				TabGroupActivity parentActivity = (TabGroupActivity)getParent();
				parentActivity.startChildActivity("MoreActivity" + Math.random(), top);		
			}catch(Exception ex){ex.printStackTrace();}
			
			// Back counts as handled even when the navigation above throws and is only printed.
			return true;
		}

		return super.onKeyUp( keyCode, event );
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Refocuses the root view on each resume, so that the Back handlers above receive key
		// events.
		getWindow().getDecorView().requestFocus();
	}
}
