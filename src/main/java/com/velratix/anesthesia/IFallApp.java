/*
 * Countdown screen. It parses a fixed target date string and subtracts the current time. It then
 * runs a one-second CountDownTimer that writes the remaining days, hours, minutes and seconds into
 * textView1, and shows "done" at the end. The timer is cancelled in onDestroy.
 */
package com.velratix.anesthesia;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IFallApp extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ifall_app);
		textView1= (TextView)findViewById(R.id.textView1);
		
		
		 String datum  = "11/04/2013 07:00:00";
		 
		 
    // The string is parsed in the device's default time zone, so the remaining time shifts with
    // that setting.
    SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    Date dateObj = null;
	try {
		dateObj = curFormater.parse(datum);
	} catch (ParseException e) {
		e.printStackTrace();
	}

	Long futureDateMillisec=dateObj.getTime();

	Date cur=new Date();

	// A target already past gives zero or negative time, and the CountDownTimer then calls
	// onFinish at once.
	long difference=futureDateMillisec - cur.getTime();

		
		counter = new MyCount(difference, 1000);
		counter.start();
		
		
	}

	public TextView textView1;
	MyCount counter;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks from writing into the destroyed activity's TextView.
		counter.cancel();
	}
	
	public class MyCount extends
	CountDownTimer {
				public MyCount(long millisInFuture,
						long countDownInterval) {
					super(millisInFuture, countDownInterval);
				}
			@Override
			public void onFinish() {
				String data = "done";
				
				textView1.setText(data);
			
				
			}
			@Override
			public void onTick(
					long millisUntilFinished) {
				
		// Example: 90061000 ms gives x = 90061 s, which splits into 1 sec, 1 min, 1 hour and 1
		// day.
		long x =    millisUntilFinished / 1000;
		
		
                      
          long seconds = x % 60;
          x /= 60;
          long minute = x % 60;
          x /= 60;
          long hours = x % 24;
          x /= 24;
          long days = x;
                   
                    String data =  "" + Long.toString(days)+ " Days " +Long.toString(hours)+ " Hours "+ Long.toString(minute)+ " Min "+ Long.toString(seconds)+ " sec ";
                    
                    textView1.setText(data);
                    
                    }

}
}
