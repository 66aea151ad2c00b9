package net.quadatix.glowingpear;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Glowingpear extends Activity
{
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // we need to find out on which device we are currently running
        if(Build.BOARD.equals("GT-I7500")) {
        	light = new Lightbulb("galaxy");
        	devnode = "/dev/msm_camera0";
        } else {
        	fail("Sorry, your device is currently not supported.");
        }
        
        // On an unsupported board light stays null, so no click handler is set and onResume and
        // onPause do nothing.
        if(light != null) {
        	ImageView iv = findViewById(R.id.imgLightbulb);
        	iv.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				light.flash(100000);
    			}
    		});
        }
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	
    	// try to open the camera when the app goes to the foreground
    	if(light != null) {
    		if(!light.open(devnode)) {
    			fail("Sorry, can't open camera device.");
    		} else {
    			// the camera is opened, we can start using it
    			light.start();
    		}
    	}
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	
    	// Undoes onResume's open and start in reverse order, so the device is released whenever
    	// the activity leaves the foreground.
    	if(light != null) {
    		light.stop();
    		light.close();
    	}
    }
    
    // display an error message and exit the app
    private void fail(String txt) {
    	AlertDialog msg = new AlertDialog.Builder(this).create();
		msg.setTitle("Oops!");
		msg.setMessage(txt);
		msg.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) { 
				// Ends the whole process, not just this activity; fail itself returns at once and
				// onCreate carries on.
				System.exit(0);
			} 
		});
		msg.show();
    }

    private Lightbulb light;
    private String devnode;
}
