package com.quatevik.cadviewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.opendesign.android.TeighaDWGJni;
import com.quatevik.cadview.CADViewerDwgActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;

public class DwgViewer {
	public final static String ASSET_PATH = "Fonts/";
	public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + "/CADViewer/";
	public final static String DWG_PATH = Environment.getExternalStorageDirectory() + "/CADViewer/";
	public final static String FONT_PATH = Environment.getExternalStorageDirectory() + "/CADViewer/Fonts/";
	public final static String[] FONT_FILES = {"SIMPLEX.shx", "romans.shx", "ISO.shx", "complex.shx", "bigfont.shx",
            "chineset.shx", "gbenor.shx", "gbcbig.shx", "hztxt.shx", "simsun.ttc", "txt.shx", "adinit.dat"};

	public Activity mMainView;

	/**
	 * Open CADViewer
	 * @param act
	 * caller Activity
	 * @param file
	 * path of dwg file
	 * @param name
	 * dwg drawing name
	 */
	public void OpenDwgView(Activity act, String file, String name)
	{
		Intent i = new Intent(act.getApplication(), CADViewerDwgActivity.class);
		i.putExtra("file", file);
		i.putExtra("name", name);
		i.putExtra("mode", 0);	// normal mode
		// All three open methods use request code 0, so the caller's result handler cannot tell
		// them apart by code; "mode" (0, 1, 2) selects the behaviour.
		act.startActivityForResult(i, 0);
	}
	public void OpenDwgViewSafe(Activity act, String file, String name)
	{
		Intent i = new Intent(act.getApplication(), CADViewerDwgActivity.class);
		i.putExtra("file", file);
		i.putExtra("name", name);
		i.putExtra("mode", 0);	// normal mode
		i.putExtra("safeopen", true);	// safe open
		act.startActivityForResult(i, 0);
	}

	/**
	 * Open CADViewer in marker mode
	 * @param file
	 * path of dwg file
	 * @param name
	 * dwg drawing name
	 */
	public void OpenDwgMarker(Activity act, String file, String name, String userName, int userColor)
	{
		Intent i = new Intent(act.getApplication(), CADViewerDwgActivity.class);
		i.putExtra("file", file);
		i.putExtra("name", name);
		i.putExtra("mode", 1);	// marker mode
		i.putExtra("markuser", userName);
		i.putExtra("markcolor", userColor);
		act.startActivityForResult(i, 0);
	}

	/**
	 * Open CADViewer in cloud mode
	 * @param file
	 * path of dwg file
	 * @param name
	 * dwg drawing name
	 */
	public void OpenCADRevision(Activity act, String file, String name, String userName, int userColor, boolean bIsViewMode, String ViewMarkUrl, String AddMarkUrl, String DelMarkUrl, String ExtentData)
	{
		Intent i = new Intent(act.getApplication(), CADViewerDwgActivity.class);
		i.putExtra("file", file);
		i.putExtra("name", name);
		i.putExtra("mode", 2);	// cloud mode
		i.putExtra("markuser", userName);
		i.putExtra("markcolor", userColor);
		i.putExtra("IsViewMode", bIsViewMode);
		i.putExtra("ViewMarkUrl", ViewMarkUrl);
		i.putExtra("AddMarkUrl", AddMarkUrl);
		i.putExtra("DelMarkUrl", DelMarkUrl);
		i.putExtra("ExtentData", ExtentData);

		act.startActivityForResult(i, 0);
	}

	/**
	 * Create block
	 * @param blockName
	 * block name
	 * @param minExtent
	 * block min extents
	 * @param maxExtent
	 * block max extents
	 */
	public boolean CreateBlock(String blockName, double[] minExtent, double[] maxExtent)
	{
		// init is passed FONT_PATH, which createFontFile fills. Every call is bracketed by init
		// and finit. The result is true whatever createBlock does.
		TeighaDWGJni.init(FONT_PATH);
		TeighaDWGJni.createBlock(blockName, minExtent, maxExtent);
		TeighaDWGJni.finit();
		return true;
	}

	/**
	 * Get all markup text of a marker
	 * @param file
	 * path of dwg file
	 * @param userName
	 * marker's name
	 */
	public String GetMarkText(String file, String userName)
	{
		TeighaDWGJni.init(FONT_PATH);
		String s = TeighaDWGJni.getAllMarkText(file, userName);
		TeighaDWGJni.finit();
		return s;
	}

	// CADViewER 초기화
	public void InitCADViewer(Activity mainView)
	{
		mMainView = mainView;
		// ROOT_PATH and DWG_PATH name the same folder, so this creates the folder that
		// createSampleDwg scans.
		File rdir = new File(ROOT_PATH);
		if(!rdir.exists())
		{
			rdir.mkdir();
			createSampleDwg();
		}

		// A font that is missing, for example after a failed copy, has the fonts copied again.
		for(String fontFile : FONT_FILES)
			if(!new File(FONT_PATH + fontFile).exists())
			{
				createFontFile();
				break;
			}
	}

	public void createSampleDwg()
	{
		// Copy a dwg file from /assets when no drawing exists yet
		File rdir = new File(DWG_PATH);
		// Matching is case-sensitive, so "A.DWG" does not count as an existing drawing. list
		// returns null when the folder is missing, which is handled as empty.
		String[] dwgList = rdir.list( new FilenameFilter(){
			@Override
			public boolean accept(File dir, String name) {
				if(name.endsWith(".dwg") || name.endsWith(".dxf"))
				{
					return true;
				}
				return false;
			}
		});
		if(dwgList == null || dwgList.length == 0)
		{
			try
			{
				String dwg1 = DWG_PATH + "sample.dwg";
				new File(DWG_PATH).mkdirs();
				copyAsset("sample.dwg", dwg1);
			}
			catch(Exception e)
			{
				Log.e(this.getClass() + ".createSampleDwg", e.getMessage());
				try
				{
					// testBig.dwg is copied only when copying sample.dwg threw.
					String dwg1 = DWG_PATH + "testBig.dwg";
					new File(DWG_PATH).mkdirs();
					copyAsset("testBig.dwg", dwg1);
				}
				catch(Exception ee)
				{
					Log.e(this.getClass() + ".createtestBigDwg", ee.getMessage());
				}
			}
		}
	}

	public void createFontFile()
	{
		File rdir = new File(FONT_PATH);
		rdir.mkdir();
		// Each font is copied on its own, so one missing asset is logged and the rest are still
		// copied.
		for(String fontFile : FONT_FILES)
		{
			try
			{
				String fontPath = FONT_PATH + fontFile;
				new File(FONT_PATH).mkdirs();
				copyAsset(ASSET_PATH + fontFile, fontPath);
			}
			catch(Exception e)
			{
				// A part-copied font is removed, so InitCADViewer copies it again next time.
				new File(FONT_PATH + fontFile).delete();
				Log.e(this.getClass() + ".createFontFile", e.getMessage());
			}
		}
	}

	/**
	 * Copies an asset to target, replacing any file there. The streams are closed however the
	 * copy ends.
	 */
	private void copyAsset(String asset, String target) throws IOException
	{
		try (InputStream inputStream =
				new BufferedInputStream(mMainView.getApplication().getAssets().open(asset));
			// false truncates any existing file instead of appending to it.
			FileOutputStream out = new FileOutputStream(target, false);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(out))
		{
			byte[] buf = new byte[4096];
			int len;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = inputStream.read(buf)) > 0) {
				bufferedOutputStream.write(buf, 0, len);
			}
		}
	}
}
