/*
 * Wires the preset part of a settings screen: a grid dialog of built-in preset thumbnails, plus
 * ten user preset slots, each with a name label, a load button and a save button. initControls
 * must run first, because it stores the activity, the shared Settings and the SettingsController
 * that every handler uses, then builds the dialog, binds the views and fills the slots. Whichever
 * dialog applies a preset writes it into Settings, pushes it back into the controls through
 * setEverythingFromSettingsCurrent and then reports it through onSettingsChanged.
 */
package pl.cybevio.hypno;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import pl.cybevio.hypno.UI.ImageAdapter;
import pl.cybevio.simplexity.R;

public class PresetSettingsController
{
	/**
	 * Slot count for the three per-slot arrays below and for every loop over user presets, so
	 * slots are indexed 0 to 9.
	 */
	private static final int NUM_USER_PRESETS = 10;
	/**
	 * The grid click handler uses the tapped position directly as an index into Preset.List, so
	 * entry n here must be the thumbnail for preset n.
	 */
	private static Integer[] presetThumbIds = {
		R.drawable.preset0,
		R.drawable.preset1,
		R.drawable.preset2,
		R.drawable.preset3,
		R.drawable.preset4,
		R.drawable.preset5,
		R.drawable.preset6,
		R.drawable.preset7,
		R.drawable.preset8,
		R.drawable.preset9,
		R.drawable.preset10,
		R.drawable.preset11,
		R.drawable.preset12,
		R.drawable.preset13,
		R.drawable.preset14,
		R.drawable.preset15,
	};

	private static Integer[] presetThumbIdsDemo = {
		R.drawable.preset0,
		R.drawable.preset1,
		R.drawable.preset2,
		R.drawable.preset3,
		R.drawable.preset4b,
		R.drawable.preset5b,
		R.drawable.preset6b,
		R.drawable.preset7b,
		R.drawable.preset8b,
		R.drawable.preset9b,
		R.drawable.preset10b,
		R.drawable.preset11b,
		R.drawable.preset12b,
		R.drawable.preset13b,
		R.drawable.preset14b,
		R.drawable.preset15b,
	};

	private Settings settings;
	private SettingsActivity activity;
	private Button buttonChoosePreset;

	private AlertDialog.Builder dialogChoosePreset;
	/**
	 * Parallel arrays indexed by slot number: label, load button and save button of the same slot
	 * share an index.
	 */
	private TextView[] textPreset = new TextView[NUM_USER_PRESETS];
	private Button[] buttonLoadPreset = new Button[NUM_USER_PRESETS];
	private Button[] buttonSavePreset = new Button[NUM_USER_PRESETS];

	private SettingsController settingsControl;
	
	/**
	 * Kept in a field so the grid item handler can close the dialog after a preset has been
	 * applied.
	 */
	AlertDialog dialogChoose;
	
	 
	public void initChooseDialog() 
	{
		AlertDialog.Builder alertadd = new AlertDialog.Builder(activity);

		alertadd.setTitle("Choose preset");
	
		LayoutInflater factory = LayoutInflater.from(activity);

		// The grid is found by id inside this inflated view, not inside the activity, because the
		// dialog's content is not part of the activity layout yet.
		View view = factory.inflate(R.layout.dialog_grid_view128, null);
		
		GridView gridView = (GridView)view.findViewById(R.id.gridCoords);

		ImageAdapter shapeGridAdapter = new ImageAdapter(activity, presetThumbIds);

		gridView.setAdapter(shapeGridAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// setFromInternalPreset also forces the selected layer to 2 and resets the frame
				// limit and randomize mode, so the controls must be refreshed afterwards.
				settings.setFromInternalPreset(Preset.List.get(position).Set);
				settingsControl.setEverythingFromSettingsCurrent();
				activity.onSettingsChanged();
				if(dialogChoose != null)
					dialogChoose.dismiss();
			}
		});
		alertadd.setView(view);
		
		alertadd.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		});
		// The dialog is only created here; the choose-preset button shows it on each click, so it
		// is built once and reused.
		dialogChoose = alertadd.create();
	}
	
	/**
	 * Compares by reference, so it finds the exact button instance that was clicked; returns -1
	 * when the object is not in the array.
	 */
	int getObjectIndex(Object obj, Object[] objects)
	{
		for(int i = 0; i < objects.length; ++i)
			if(obj == objects[i])
				return i;
		return -1;
	}

	void initUserPresets()
	{
		for(int i = 0; i < NUM_USER_PRESETS; ++i)
		{
			// Slot i's views are found by stepping i * 3 ids from slot 0's ids, e.g. slot 2 uses
			// textPreset0 + 6; this works only while each slot's three ids are generated
			// consecutively.
			textPreset[i] = (TextView)activity.findViewById(R.id.textPreset0 + i * 3);
			buttonLoadPreset[i] = (Button)activity.findViewById(R.id.buttonLoadPreset0 + i * 3);
			buttonSavePreset[i] = (Button)activity.findViewById(R.id.buttonSavePreset0 + i * 3);
			buttonLoadPreset[i].setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					// The slot is worked out from the clicked view, because the listener body does
					// not capture the loop variable i.
					final int index = getObjectIndex(v, buttonLoadPreset);
					final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("Load " + SettingsStorage.getUserPresetName(activity, index) + " preset?");
					
					builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							// Storage writes into the same Settings object the controls read, so
							// the controls are refreshed before listeners are notified.
							SettingsStorage.loadSettingsFromUserPreset(activity, settings, index);
							settingsControl.setEverythingFromSettingsCurrent();
							activity.onSettingsChanged();
						}
					});

					builder.setNegativeButton("No", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							// Canceled.
						}
					});
					builder.show();
				}
			});
			buttonSavePreset[i].setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle("Choose preset name");

					final int index = getObjectIndex(v, buttonSavePreset);
					final EditText input = new EditText(activity); 

					// Preset names are limited to 16 characters as they are typed.
					InputFilter[] FilterArray = { new InputFilter.LengthFilter(16) };
					input.setFilters(FilterArray);

					builder.setView(input);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int whichButton)
						{
							// The label and the load button are updated at once, without a reload
							// from storage; a slot that was disabled because nothing was saved
							// becomes loadable here.
							textPreset[index].setText(input.getText().toString());
							SettingsStorage.saveSettingsToUserPreset(activity, settings, index, input.getText().toString());
							buttonLoadPreset[index].setEnabled(true);
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int whichButton) 
						{
							// Canceled.
						}
					});
					builder.show();
				}
			});
		}
	}

	/**
	 * Builds a plain list of preset names as a second way to choose a built-in preset; it keeps
	 * only the builder, so a new dialog comes from each show.
	 */
	void initPresetDialog()
	{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Choose preset");
	
			// Items follow Preset.List order, so the clicked row index `which` maps straight back
			// to its preset.
			String[] items = new String[Preset.List.size()];
	
			for (int i = 0; i < Preset.List.size(); ++i)
				items[i] = Preset.List.get(i).Name;
	
			builder.setItems(items, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					settings.setFromInternalPreset(Preset.List.get(which).Set);
					settingsControl.setEverythingFromSettingsCurrent();
					activity.onSettingsChanged();
				}
			});
	
			dialogChoosePreset = builder;
	}

	/**
	 * Reads names and saved flags from storage, so the load button of a slot with no saved preset
	 * stays disabled.
	 */
	public void reloadPresets()
	{
		for(int i = 0; i < NUM_USER_PRESETS; ++i)
		{
			textPreset[i].setText(SettingsStorage.getUserPresetName(activity, i));
			buttonLoadPreset[i].setEnabled(SettingsStorage.isSavedUserPreset(activity, i));
		}
	}
	
	/**
	 * Must be called before any other method here, since all of them depend on the three fields
	 * set first.
	 */
	public void initControls(SettingsActivity act, Settings set, SettingsController setControl)
	{
		settings = set;
		activity = act;
		settingsControl = setControl;

		// The dialog has to exist before the button can be clicked, because the click handler
		// shows dialogChoose without a null check.
		initChooseDialog();
		
		buttonChoosePreset = (Button)(act.findViewById(R.id.buttonChoosePreset));
		buttonChoosePreset.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialogChoose.show();
			}
		});
		// Views must be bound before reloadPresets writes names and enabled states into them.
		initUserPresets();
		reloadPresets();
	}
}
