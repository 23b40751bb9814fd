/*
 * Connects the settings screen's widgets to a shared Settings object, and tells the activity about
 * every change. initControls must run first. It stores the activity, native interface and
 * settings, and builds the tabs. It then creates the color, pattern and animation control groups
 * and hooks up the checkbox, buttons and links. Next it copies the current settings into the
 * widgets and hands this controller to a new preset controller. Each user edit writes into
 * Settings and then calls activity.onSettingsChanged(). cleanup drops all references.
 */
package pl.cybevio.hypno;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import pl.cybevio.hypno.UI.AnimControls;
import pl.cybevio.hypno.UI.ColorControls;
import pl.cybevio.hypno.UI.PatternControls;
import pl.cybevio.simplexity.R;

public class SettingsController {
	
        
	private SettingsActivity activity;
	private NativeInterface ntv;
	private Settings settings;
	
	private PresetSettingsController presetControl;
	
	/**
	 * Pushes the current Settings values back into all three control groups and the randomize
	 * checkbox. It is used after randomizing and at the end of initControls. It needs the groups
	 * that initControls creates, so calling it earlier throws a NullPointerException.
	 */
	public void setEverythingFromSettingsCurrent(){
		patternUI.updateFromSettings();
		colorUI.updateFromSettings();
		animUI.updateFromSettings();
		
		// RandomizeMode is an int. Only 1 ticks the box, and any other value leaves it unchecked,
		// which matches the 1/0 written by the checkbox listener.
		checkRandomize.setChecked(settings.RandomizeMode.Value == 1);              
	}
	
	/**
	 * After this runs, every field the listeners rely on is null, so initControls must run again
	 * before the controller or its widgets are used.
	 */
	void cleanup(){
		activity = null;
		ntv = null;
		settings = null;
		presetControl = null;
		colorUI = null;
		patternUI = null;
		animUI = null;
	}
	
	/**
	 * Builds five tabs in display order: PRESETS, PATTERN, COLORS, ANIMATION, MORE. The tag
	 * strings do not follow that order; PRESETS is tagged tab1 but sits at index 0.
	 */
	void initTabs(){
		final TabHost tabHost = (TabHost) activity.findViewById(R.id.tabHost);
		
		tabHost.setup();
		
		TabHost.TabSpec spec;
		
		spec = tabHost.newTabSpec("tab1");
		spec.setIndicator("PRESETS");
		spec.setContent(R.id.tabPresets);  
		tabHost.addTab(spec);
			      
		spec = tabHost.newTabSpec("tab0");
		spec.setIndicator("PATTERN");
		spec.setContent(R.id.tabLayout);       
		tabHost.addTab(spec);
		// Index 1 is the PATTERN indicator because PRESETS was added first. Reordering the tabs
		// means changing this index too, or LayoutTabVisible will follow the wrong tab.
		final View layoutView = tabHost.getTabWidget().getChildTabViewAt(1);
		      
		spec = tabHost.newTabSpec("tab2");
		spec.setIndicator("COLORS");
		spec.setContent(R.id.tabColors);      
		tabHost.addTab(spec);
		      
		spec = tabHost.newTabSpec("tab3");
		spec.setIndicator("ANIMATION");
		spec.setContent(R.id.tabSimulation);    
		tabHost.addTab(spec);
		      
		spec = tabHost.newTabSpec("tab4");
		spec.setIndicator("MORE");
		spec.setContent(R.id.tabAbout);  
		tabHost.addTab(spec);

		//touch detection
		
		for(int i = 0;i < 5;++i){
			// The loop bound of 5 matches the number of tabs added above. getChildTabViewAt
			// returns null past the last tab, so a smaller tab count would crash here.
			final View v = tabHost.getTabWidget().getChildTabViewAt(i);
			v.setPadding(5, 5, 5, 5);
			TextView tv = (TextView) v.findViewById(android.R.id.title);
			tv.setSingleLine();
			tv.setTextSize(12);
			
			// The listener runs for every touch event on an indicator, not just taps.
			// LayoutTabVisible becomes true only for the PATTERN indicator and false for the other
			// four. Returning false leaves the event unconsumed, so the TabHost still switches
			// tabs normally.
			v.setOnTouchListener(new View.OnTouchListener() {
			    @Override
			    public boolean onTouch(View touchedView, MotionEvent event) {
			    	settings.LayoutTabVisible.Value = touchedView == layoutView;
			    	activity.onSettingsChanged();    
			        return false;
			    }
			}); 
			
		}
		
		//let the tab widget fill the width
		
		
		
		if(Build.VERSION.SDK_INT >= 11)
			tabHost.getTabWidget().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Each tab shares one outer scroll view, so switching tabs resets it to the top. Otherwise
		// the new tab would open at the previous tab's scroll offset.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				ScrollView v = (ScrollView) activity.findViewById(R.id.mainScroll);
				v.scrollTo(0,0);				
			}
		});

	}
	
	AnimControls animUI;
	PatternControls patternUI;
	ColorControls colorUI;
	
	/**
	 * The caller's activity must already hold the layout that contains all of the ids looked up
	 * here. Otherwise findViewById returns null and the first cast or listener call fails.
	 */
	void initControls(SettingsActivity act,NativeInterface ntvInterface,Settings set){
		activity = act;
		ntv = ntvInterface;
		settings = set;
		
		initTabs();
		
		// The color group is created first because the pattern group takes it as a constructor
		// argument.
		colorUI = new ColorControls(act,set);
		patternUI = new PatternControls(act,set,colorUI);
		animUI = new AnimControls(act,set);
		
		checkRandomize = (CheckBox)act.findViewById(R.id.checkRandomize);
		checkRandomize.setOnCheckedChangeListener(
				new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
						// Stores 1 or 0 so that the == 1 test in setEverythingFromSettingsCurrent
						// reads it back consistently.
						settings.RandomizeMode.Value = isChecked == true ? 1 : 0;
						activity.onSettingsChanged();						
					}
				});
		
		((Button)act.findViewById(R.id.buttonRandomize)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Order matters here. Settings are changed first, the widgets are refreshed to
				// show the new values, and only then is the activity notified.
				settings.randomize();
				setEverythingFromSettingsCurrent();
				
				activity.onSettingsChanged();
			}
		});
		
		((TextView)act.findViewById(R.id.textApache)).setMovementMethod(LinkMovementMethod.getInstance());
		
		
		((ImageButton) act.findViewById(R.id.buttonByMadSci)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Each link button like this one builds an ACTION_VIEW intent for its URI. The
				// system picks an app that handles the scheme, whether a web address or a market:
				// address.
				activity.startActivity(new Intent("android.intent.action.VIEW", 
		                Uri.parse("http://social.example/examplestudio")));					
			}
		});
		
		
		((ImageButton) act.findViewById(R.id.buttonFacebook)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				activity.startActivity(new Intent("android.intent.action.VIEW", 
		                Uri.parse("http://social.example/examplestudio")));					
			}
		});
		
		((ImageButton) act.findViewById(R.id.buttonTwitter)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				activity.startActivity(new Intent("android.intent.action.VIEW", 
		                Uri.parse("https://microblog.example/examplestudio")));					
			}
		});
		
		((Button) act.findViewById(R.id.buttonBuy)).setEnabled(false);
		((Button) act.findViewById(R.id.buttonBuy)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				activity.startActivity(new Intent("android.intent.action.VIEW", 
		                Uri.parse("market://details?id=pl.cybevio.simplexity")));		
			}
		});
		
		((Button) act.findViewById(R.id.buttonRate)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent("android.intent.action.VIEW", 
		                Uri.parse("market://details?id=pl.cybevio.simplexity")));					
			}
		});
		
		((Button) act.findViewById(R.id.buttonMoreApps)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent("android.intent.action.VIEW", 
		                Uri.parse("market://search?q=pub:Example Studio")));					
			}
		});
		

		

		    // Shows the full variant of the presets, pattern and colors layouts and hides their
		    // demo variants.
		    activity.findViewById(R.id.layoutPresetsFull).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layoutPresetsDemo).setVisibility(View.GONE);
			
			activity.findViewById(R.id.layoutPatternFull).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layoutPatternDemo).setVisibility(View.GONE);
			
			activity.findViewById(R.id.layoutColorsFull).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.layoutColorsDemo).setVisibility(View.GONE);
			
			((ImageButton) act.findViewById(R.id.buttonBuyPresets)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				
					activity.startActivity(new Intent("android.intent.action.VIEW", 
			                Uri.parse("market://details?id=pl.cybevio.simplexity")));							
				}
			});
			
			((ImageButton) act.findViewById(R.id.buttonBuyPattern)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					activity.startActivity(new Intent("android.intent.action.VIEW", 
			                Uri.parse("market://details?id=pl.cybevio.simplexity")));				
				}
			});
			
			((ImageButton) act.findViewById(R.id.buttonBuyColors)).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					activity.startActivity(new Intent("android.intent.action.VIEW", 
			                Uri.parse("market://details?id=pl.cybevio.simplexity")));				
				}
			});

				    
		// The widgets are synced from Settings before the preset controller is built, so it starts
		// from a screen that already matches the settings.
		setEverythingFromSettingsCurrent();
		
		presetControl = new PresetSettingsController();
		presetControl.initControls(activity, settings, this);
	}
	
	CheckBox checkRandomize;
	Button buttonRandomize;
	
	
	public void disableForDemo(){
	
	}
}
