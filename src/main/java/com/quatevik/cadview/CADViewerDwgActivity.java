/*
 * Displays a DWG drawing through the TeighaDWGJni native engine. Depending on the launch mode, the
 * user can pan, zoom, orbit and rotate it, switch layouts, layers and render modes, draw review or
 * cloud marks, or measure length and area. onCreate picks a layout for the mode, initialises the
 * engine and opens the file on a worker thread. The result returns to the UI thread as messages to
 * mPdHandler, keyed by arg1, which then wire the toolbar listeners and let the view load. Toolbar
 * buttons set mTouchMode and reset mnClickTimes, and onTouchEvent and MyGestureListener read both
 * to decide what each touch or tap does. Each touch reaching the activity is handled first by
 * onTouchEvent for drags and multi-finger gestures, then passed to the GestureDetector for taps
 * and double taps.
 */
package com.quatevik.cadview;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.opendesign.android.TeighaDWGJni;
import com.quatevik.cadviewer.DwgViewer;
import com.quatevik.cadviewer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class CADViewerDwgActivity extends Activity{
	/**
	 * Values of mTouchMode. onTouchEvent sets NONE, DRAG, ZOOM and ORBIT from finger gestures.
	 * Toolbar buttons set the others. MARK_TEXT, MARK_DEL and the CALC_ values stay set across
	 * finger-up until their tap sequence ends, while MARK_PEN ends at the first finger-up.
	 */
	private static final int NONE=0;  //无操作
	private static final int DRAG=1;  //拖动
	private static final int ZOOM=2;  //缩放
	private static final int ORBIT=3;  //旋转视角
	private static final int MARK_PEN=4;  //手写
	private static final int MARK_TEXT=5;  //标注文字
	private static final int MARK_DEL=6;  //删除
	private static final int CALC_LENGTH=7;  //测量长度
	private static final int CALC_AREA=8;  //测量面积

    /**
     * Set when a pen stroke or a non-empty text mark is added. The back button asks to save only
     * while it is true, and a successful save clears it once the confirmation's OK is pressed.
     */
    private boolean mbModify=false;
	private boolean isFullScreen = false;
	private boolean mIsSafeOpen = false;
	private String mFile;
	private String msLayouts;
	/**
	 * msLayouts holds the engine's layout names joined by '|'. mnCurrentLayout is the index of the
	 * active one in that list, and mnCurrentView is the index of the render mode in
	 * R.array.viewmode_items. Both preselect the choice dialogs.
	 */
	private int mnCurrentLayout=0, mnCurrentView=0;
    /**
     * Counts taps within the current tool, so 1 means the first point is placed; reset to 0
     * whenever a tool is chosen, finished or cancelled by a double tap.
     */
    private int mnClickTimes = 0;  //标识触屏次数
    private int mnViewMode = 0;  //查看模式, 0=查看, 1=批阅, 2=云线批注
    private String msMarkUser = "";  //标注人员
    private int mnMarkColor = 1;  //标注颜色

	private GestureDetector mGestureDetector;
	private CADViewerDwgView mView;
	private TextView mFileName;
	private FrameLayout mNavbarLayout, mToolbarLayout;
	private ImageView mfullBtn , mRegenBtn, mBackBtn, mSaveBtn;
	private ImageView mLayerMain, mLayoutMain, mViewModeMain;
	private ImageView mMarkPenBtn, mMarkTextBtn, mMarkDelBtn; //批阅按钮
	private ImageView mCalcLength, mCalcArea;  //量测按钮
	private ProgressDialog mPd;
	private HorizontalScrollView mtoolbar;
	private LinearLayout mLayerLayout;
	private ListView mLayerList;
	private LayerAdapter adapterLayer;
	private List<Map<String, Object>> mData;

	/**
	 * Point that the last drag or orbit step was applied from; it is moved along on each MOVE so
	 * deltas stay incremental.
	 */
	private int mTouchMode = NONE;
	private PointF mTouchStart = new PointF();
	private PointF mTouchMid = new PointF();
	/**
	 * Finger spacing at the previous zoom step, the denominator of the next scale ratio.
	 */
	private float mTouchOldDist = 1f;
	private float mTouchOldRot = 0;
	/**
	 * Non-null only after a second finger lands and until a finger lifts; MOVE uses that as the
	 * condition for three-finger rotation.
	 */
	private float[] mTouchLastEvent = null;
	/**
	 * Time of the last DOWN that began a drag or pen stroke, used to spot a quick second DOWN for
	 * orbit; -1 after orbit starts.
	 */
	private long mTouchLastTime = -1;
	
	private Animator mAnimatorTitle, mAnimatorContent, mAnimatorToolbar;
	
	/**
	 * Built with the no-argument Handler constructor while the activity is constructed, so it runs
	 * on the main thread's looper. The worker thread and touch code send here to update views.
	 * arg1 selects the action: 119 open failed, 120 redraw, 121 ask to save before leaving, 122
	 * end cross marks and redraw, 123 nothing, and any other value, such as the 0 sent after a
	 * successful open, calls mView.onLoad.
	 */
	private Handler mPdHandler = new Handler(){
		public void handleMessage(Message msg)
		{
			if (msg.arg1 == 119)
			{
	            CloseWaitDlg();
		        // Its only button finishes the activity, since no drawing is open to show.
		        new AlertDialog.Builder(CADViewerDwgActivity.this).setTitle(R.string.ask_notice).setMessage(R.string.mes_openerr).setNeutralButton(R.string.ask_ok, new DialogInterface.OnClickListener()
		        {
		            public void onClick(DialogInterface dialogInterface, int i) 
		            {
		            	CADViewerDwgActivity.this.finish();
		            }
		        }).show();
			}
			else if (msg.arg1 == 120)
				mView.requestRender();  //手动渲染视图
			else if (msg.arg1 == 121)
            {
                // Sent by the back button while mbModify is set; the negative button leaves
                // without saving.
                AlertDialog.Builder builder = new AlertDialog.Builder(CADViewerDwgActivity.this);
                builder.setTitle("询问").setMessage("文件已被修改，是否保存？").setPositiveButton("确定", new DialogInterface.OnClickListener()
                {  
                    @Override  
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    	// A failed save is reported and the activity stays open, so the marks are not lost.
                    	if (!TeighaDWGJni.saveDwg())
                    	{
                    		Toast.makeText(getApplicationContext(), "批注保存失败！", Toast.LENGTH_SHORT).show();
                    		return;
                    	}
                    	dialog.dismiss();
                    	CADViewerDwgActivity.this.finish();
                    }  
                }).setNegativeButton("取消", new DialogInterface.OnClickListener()
                {  
                    @Override  
                    public void onClick(DialogInterface dialog, int which)
                    {  
                    	dialog.dismiss();
                    	CADViewerDwgActivity.this.finish();
                    }  
                }).show();
            }
			else if (msg.arg1 ==122)  //curve
			{
				TeighaDWGJni.crossEnd();
				mView.requestRender();  //手动渲染视图
			}
			else if (msg.arg1 !=123)
				mView.onLoad();
		}
	};

	/**
	 * mPd is created in onCreate before the open thread starts, so it exists by the time any
	 * message arrives.
	 */
	public void CloseWaitDlg()
    {
    	mPd.dismiss();
    }
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState){  
        super.onCreate(savedInstanceState);  
 
        Bundle extras = getIntent().getExtras();
        // The caller's Intent supplies the file path and display name. mode picks one of three
        // layouts, markuser and markcolor are later passed to markSetInfo, and safeopen chooses
        // openSafe over open.
        mFile = extras.getString("file");
        String dwgName = extras.getString("name");
        mnViewMode = extras.getInt("mode");
        msMarkUser = extras.getString("markuser");
        mnMarkColor = extras.getInt("markcolor");
        extras.getBoolean("IsViewMode");
        mIsSafeOpen = extras.getBoolean("safeopen");
        
        extras.getString("ViewMarkUrl");
        extras.getString("AddMarkUrl");
        extras.getString("DelMarkUrl");
        extras.getString("ExtentData");
    	
        // Each layout has its own tool buttons. Buttons not looked up here stay null, and
        // setListener touches only the ones of the same mode.
        if (mnViewMode == 2)  //云线批注
        {
        	setContentView(R.layout.dwg_cloud);  //加载界面
        	mMarkTextBtn = findViewById(R.id.markTextButton);
        	mMarkDelBtn = findViewById(R.id.markDelButton);
        }
        else if (mnViewMode == 1)  //批阅
        {
        	setContentView(R.layout.dwg_marker);  //加载界面
        	mMarkPenBtn = findViewById(R.id.markPenButton);
        	mMarkTextBtn = findViewById(R.id.markTextButton);
        	mMarkDelBtn = findViewById(R.id.markDelButton);
        	mSaveBtn = findViewById(R.id.save_Button);
        }
        else  //预览
        {
	        setContentView(R.layout.dwg_view);  //加载界面
        	mCalcLength = findViewById(R.id.full_calLength);
        	mCalcArea = findViewById(R.id.full_calArea);
        }
        mNavbarLayout = findViewById(R.id.id_title);
        mToolbarLayout = findViewById(R.id.mainToolbarFrame);
        mView = findViewById(R.id.teigha_view);
        mfullBtn = findViewById(R.id.full_screenButton);  
        mRegenBtn = findViewById(R.id.mainRegenButton);
        mBackBtn = findViewById(R.id.back_Button);
        mtoolbar = findViewById(R.id.mainToolbarScrollView);  
        mFileName = findViewById(R.id.drawing_name);
        mLayerMain = findViewById(R.id.mainLayersButton);
        mLayerLayout = findViewById(R.id.toolbar_layers);
        mLayerList = findViewById(R.id.lvLayers);
        mLayoutMain = findViewById(R.id.mainLayoutButton);
        mViewModeMain = findViewById(R.id.mainViewModeButton);

        // The listener receives the events that onTouchEvent forwards at its end.
        mGestureDetector = new GestureDetector(this, new MyGestureListener(this));  
        
        // Initialised on the UI thread before the worker thread opens the file; onDestroy pairs it
        // with finit.
        TeighaDWGJni.init(DwgViewer.FONT_PATH);  //opendwg初始化, 准备打开文件
        mView.setDwgView(this);
        isFullScreen=false;  //全屏
       
        mFileName.setText(dwgName);
        // Indeterminate and not cancelable, so the user waits until the open result arrives.
        mPd = ProgressDialog.show(this, "", getString(R.string.mes_opening) + " " + dwgName + " ...", true, false);
        
		// The open runs off the main thread; its outcome reaches the UI only through mPdHandler.
		new Thread(new Runnable(){
			public void run()
			{
				boolean bFlag;
				
				if (mIsSafeOpen)  //加密文件
					bFlag = TeighaDWGJni.openSafe(mFile);  // 调用opendwg库函数
				else  //非加密文件
					bFlag = TeighaDWGJni.open(mFile);  // 调用opendwg库函数
				if (bFlag)  //成功打开
				{
					// Listeners and toolbars are set up only after a successful open, because they
					// read layouts, layers and render mode from the open drawing. They touch views,
					// so they run on mPdHandler's thread, ahead of message 0.
					mPdHandler.post(new Runnable(){
						public void run()
						{
							setListener();
							setToolbars();
							
			        		if (mnViewMode == 2)  //云线批注显示
			        			getAllMarkInfo();
						}
					});
				
					mPdHandler.sendEmptyMessage(0);  //通知更新界面
				}
		        else  //打开文件失败
		        {
		            // Failure is reported as message 119 so the alert is built on the main thread.
		            Message msg = Message.obtain();
		            msg.arg1 = 119;
		            mPdHandler.sendMessage(msg);  
		        }
			}
		}).start();
    }
	
	/**
	 * Hiding also closes the layer panel and clears its button's selection, so the panel and the
	 * button agree when the bars come back.
	 */
	private void showHideTitleBar(boolean isShow)  
	{  
	    if (isShow)  
	    {  
	    	mNavbarLayout.setVisibility(View.VISIBLE);  
	    	mToolbarLayout.setVisibility(View.VISIBLE);  
	    } 
	    else {  
	    	mNavbarLayout.setVisibility(View.GONE);  
	    	mToolbarLayout.setVisibility(View.GONE);
	    	if (mLayerMain.isSelected())
	    	{
	        	mLayerLayout.setVisibility(View.GONE);  
	        	mLayerMain.setSelected(false);
	    	}
	    }  
	}

	/**
	 * Reads state from the open drawing, so it must run after a successful open. mData is filled
	 * before the adapter is attached, because LayerAdapter reads mData directly for every count
	 * and row.
	 */
	private void setToolbars() 
	{  
	    // Get layout names and select current layout  
	    msLayouts = TeighaDWGJni.viewGetLayouts();  
	    mnCurrentLayout = TeighaDWGJni.viewGetCurrLayout();
	    mnCurrentView = TeighaDWGJni.viewGetRenderMode();

	    // Fill the layer list
	    mData = getLayerNames();
		adapterLayer = new LayerAdapter(this);
		mLayerList.setAdapter(adapterLayer);
	}
	
	/**
	 * The engine hands out one layer per viewGetLayer call as 'name#state', and the loop stops at
	 * the first empty string. For example, 'Walls#1' becomes {layerName=Walls, layerState=1}. A
	 * null first result yields an empty list, so the panel shows no rows.
	 */
	private List<Map<String, Object>> getLayerNames() 
	{  
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	    String result = TeighaDWGJni.viewGetLayer();  
	    if (result == null)
	    	return data;
	    
	    while(result.length()>0)
	    {
	    	String[] strArray = result.split("#"); 
	    	String layerName = strArray[0];
	    	// State is kept as the string '1' or '0'; LayerAdapter compares it with '1'.
	    	String  layerState = strArray[1];
	    	
	    	Map<String, Object> map = new HashMap<String, Object>();
	    	map.put("layerName", layerName);
	    	map.put("layerState", layerState);
	    	data.add(map);
			
	    	result = TeighaDWGJni.viewGetLayer();  
	    }
	    	
	    return data;
	}
	
	/**
	 * Runs once on the main thread after the open succeeds. It wires the common buttons, then only
	 * the tool buttons that this mode's layout provides.
	 */
	private void setListener()
	{
        mBackBtn.setOnClickListener(new View.OnClickListener()
        {  
            public void onClick(View view)
            {
            	// With unsaved marks, the save question is raised through message 121 instead of
            	// leaving at once.
            	if (mbModify)
            	{
            		Message msg = Message.obtain();
    	            msg.arg1 = 121;
    	            mPdHandler.sendMessage(msg);  
            	}
            	else
            		CADViewerDwgActivity.this.finish();
            }  
        });
        
        mfullBtn.setOnClickListener(new View.OnClickListener()
    	{  
            public void onClick(View view)
            {
            	// Fits the drawing to the screen through the engine; full screen itself is toggled
            	// by a single tap, not by this button.
            	TeighaDWGJni.viewExtent();
            }
    	});
        
        mRegenBtn.setOnClickListener(new View.OnClickListener()
    	{  
            public void onClick(View view)
            {
            	TeighaDWGJni.viewRegen();
            }
    	});
            
        mLayerMain.setOnClickListener(new View.OnClickListener()
    	{  
            public void onClick(View view)
            {
            	// The button's selected state doubles as the panel's open flag, which
            	// showHideTitleBar also reads.
            	if (mLayerMain.isSelected())
            	{
                	mLayerLayout.setVisibility(View.GONE);  
                	mLayerMain.setSelected(false);
            	}
            	else
            	{
                	mLayerLayout.setVisibility(View.VISIBLE);  
                	mLayerMain.setSelected(true);
            	}
            }
    	});
        // Toggles the row icon, the row's state in mData (so a recycled row is redrawn right) and
        // the engine's layer visibility: 0 turns the layer off, 1 turns it on.
        mLayerList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {  
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {  
    			//获取事件源
    			TextView tvNameSource = view.findViewById(R.id.layerNameLbl);
    			String sName = tvNameSource.getText().toString();  //获得选中项
	            
    			ImageView iv = view.findViewById(R.id.layerState);
    			if (iv.isSelected())
    			{
            		iv.setSelected(false);
            		mData.get(position).put("layerState", "0");
    				TeighaDWGJni.viewSetLayer(sName, 0);  //关闭图层
    			}
    			else
    			{
            		iv.setSelected(true);
            		mData.get(position).put("layerState", "1");
    				TeighaDWGJni.viewSetLayer(sName, 1);  //打开图层
    			}
            }  
        }); 
        mLayoutMain.setOnClickListener(new View.OnClickListener()
    	{  
            public void onClick(View view)
            {
            	// A value such as 'Model|Layout1' splits into two items. StringTokenizer drops
            	// empty tokens, so '||' yields none.
            	StringTokenizer lays = new StringTokenizer(msLayouts, "|");
            	String items[] = new String[lays.countTokens()];
            	for (int i=0; lays.hasMoreTokens(); ++i) 
            	{
            		items[i] = lays.nextToken();
            	}
            	AlertDialog.Builder builder = new AlertDialog.Builder(CADViewerDwgActivity.this);
            	builder.setIcon(android.R.drawable.ic_dialog_info);
                // mnCurrentLayout preselects the active layout. A pick stores the new index first,
                // so reopening the dialog shows it, then switches the engine's layout and
                // rerenders the view.
                builder.setSingleChoiceItems(items, mnCurrentLayout,
                		new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int item)
                        {
                        	mnCurrentLayout = item;
                        	dialog.dismiss();
            				TeighaDWGJni.viewSetLayout(mnCurrentLayout);
                        	mView.ReRendererView();
                        }
                    }
                );
                builder.setNegativeButton(R.string.ask_cancel, null);
                builder.show();
            }
    	});
        
        mViewModeMain.setOnClickListener(new View.OnClickListener()
	    {  
	        public void onClick(View view)
	        {
				 //弹出选择对话框
	        	 String[] viewmode = getResources().getStringArray(R.array.viewmode_items);
	             AlertDialog.Builder builder = new AlertDialog.Builder(CADViewerDwgActivity.this)  
	               .setSingleChoiceItems(viewmode, mnCurrentView, new DialogInterface.OnClickListener()  
	                 {  
		               public void onClick(DialogInterface dialog, int which)
		               {  
			        	   mnCurrentView = which;   
			        	   dialog.dismiss();  
			        	   TeighaDWGJni.viewSetRenderMode(mnCurrentView);
		               } 
		             })  
		             .setNegativeButton(R.string.ask_cancel, null);  
	             builder.show();  
	         }
	     });
        
        if (mnViewMode == 2)
        {
	        mMarkTextBtn.setOnClickListener(new View.OnClickListener()
	        {  
	            public void onClick(View view)
	            {
	            	// In cloud mode, MARK_TEXT is a three-tap sequence handled in
	            	// onSingleTapConfirmed; markSetInfo passes author and colour before the first
	            	// tap.
	            	mTouchMode = MARK_TEXT;
	            	mnClickTimes = 0;
	            	mMarkTextBtn.setSelected(true);
	            	mMarkDelBtn.setSelected(false);
	    	        TeighaDWGJni.markSetInfo(msMarkUser, mnMarkColor);  //设置标注信息
	    	        
	    	        Toast.makeText(getApplicationContext(), "请指定云线第一点位置", Toast.LENGTH_SHORT).show();
	            }  
	        });
	        mMarkDelBtn.setOnClickListener(new View.OnClickListener()
	        {  
	            public void onClick(View view)
	            {
	            	// Delete needs no mark info; the next confirmed single tap chooses the mark.
	            	mTouchMode = MARK_DEL;
	            	mnClickTimes = 0;
	            	mMarkTextBtn.setSelected(false);
	            	mMarkDelBtn.setSelected(true);
	            }  
	        });
        }
        else if (mnViewMode == 1)
        {
	        mMarkPenBtn.setOnClickListener(new View.OnClickListener()
	        {  
	            public void onClick(View view)
	            {
	            	// The stroke itself comes from onTouchEvent DOWN, MOVE and UP, not from the
	            	// gesture listener.
	            	mTouchMode = MARK_PEN;
	            	mnClickTimes = 0;
	            	mMarkTextBtn.setSelected(false);
	            	mMarkPenBtn.setSelected(true);
	            	mMarkDelBtn.setSelected(false);
	    	        TeighaDWGJni.markSetInfo(msMarkUser, mnMarkColor);  //设置标注信息
	            }  
	        });
	        mMarkTextBtn.setOnClickListener(new View.OnClickListener()
	        {  
	            public void onClick(View view)
	            {
	            	// Text review marks take two taps, one for the anchor and one for where the
	            	// information is shown, followed by a text dialog.
	            	mTouchMode = MARK_TEXT;
	            	mnClickTimes = 0;
	            	mMarkPenBtn.setSelected(false);
	            	mMarkTextBtn.setSelected(true);
	            	mMarkDelBtn.setSelected(false);
	    	        TeighaDWGJni.markSetInfo(msMarkUser, mnMarkColor);  //设置标注信息
	    	        
	    	        Toast.makeText(getApplicationContext(), "请指定标注位置", Toast.LENGTH_SHORT).show();
	            }  
	        });
	        mMarkDelBtn.setOnClickListener(new View.OnClickListener()
	        {  
	            public void onClick(View view)
	            {
	            	mTouchMode = MARK_DEL;
	            	mnClickTimes = 0;
	            	mMarkPenBtn.setSelected(false);
	            	mMarkTextBtn.setSelected(false);
	            	mMarkDelBtn.setSelected(true);
	            }  
	        });
	        mSaveBtn.setOnClickListener(new View.OnClickListener()
	        {  
	            public void onClick(View view)
	            {
	            	// mbModify is cleared only when the success dialog's OK is pressed; on failure
	            	// it stays set, so the back button still asks.
	            	if (TeighaDWGJni.saveDwg())
	            		new AlertDialog.Builder(CADViewerDwgActivity.this).setTitle(R.string.ask_notice).setMessage(R.string.mes_saveok).setNeutralButton(R.string.ask_ok, new DialogInterface.OnClickListener()
	            		{
		                    public void onClick(DialogInterface dialogInterface, int i) 
		                    {
		                    	mbModify = false;
		                    }
	            		}).show();
	            	else
	            		Toast.makeText(getApplicationContext(), "批注保存失败！", Toast.LENGTH_SHORT).show();
	            }  
	        });
        }
        else
        {
	        mCalcLength.setOnClickListener(new View.OnClickListener()
	        {  
	            public void onClick(View view)
	            {
	            	// Length takes two confirmed taps; the second one ends the tool and shows the
	            	// result.
	            	mTouchMode = CALC_LENGTH;
	            	mnClickTimes = 0;
	            	mCalcArea.setSelected(false);
	            	mCalcLength.setSelected(true);

	    	        Toast.makeText(getApplicationContext(), "请指定第一点位置", Toast.LENGTH_SHORT).show();
	            }  
	        });
	        mCalcArea.setOnClickListener(new View.OnClickListener()
	        {  
	            public void onClick(View view)
	            {
	            	// Area takes a first tap, any number of further taps, and a double tap that
	            	// closes the outline.
	            	mTouchMode = CALC_AREA;
	            	mnClickTimes = 0;
	            	mCalcLength.setSelected(false);
	            	mCalcArea.setSelected(true);

	    	        Toast.makeText(getApplicationContext(), "请指定第一点位置", Toast.LENGTH_SHORT).show();
	            }  
	        });
        }
	}

	@Override
	protected void onPause() {  
        super.onPause();
    }
	
	@Override
	protected void onResume() {  
		super.onResume(); 
	}
	
	@Override
	protected void onDestroy()
	{  
	    super.onDestroy();
	    
	    // isFinishing is false when the activity is only being recreated, for example on rotation,
	    // and then the native teardown is skipped. On a real finish, the view is torn down before
	    // the drawing is closed and the engine released.
	    if (isFinishing())
	    {
	        mView.onDestroy();
	    	TeighaDWGJni.close();
	    	TeighaDWGJni.finit();
	    }
	}

	@Override
	public void finalize() {  
	}
	
    /**
     * Distance between pointers 0 and 1, for example (0,0) and (30,40) give 50. Used only while
     * two fingers are down.
     */
    private float spacing(MotionEvent event)
    {
       float x = event.getX(0) - event.getX(1);
       float y = event.getY(0) - event.getY(1);
       return (float) Math.sqrt(x * x + y * y);
    } 
	
    /**
     * Averages pointers 0 and 1, for example (0,0) and (30,40) give (15,20).
     */
    private void midPoint(PointF point, MotionEvent event) 
    {
       float x = event.getX(0) + event.getX(1);
       float y = event.getY(0) + event.getY(1);
       point.set(x / 2, y / 2);
    }
    
    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, in (-180,180]. For example,
     * pointer 0 at (10,10) and pointer 1 at (0,0) give 45. MOVE applies the difference between
     * successive values.
     */
    private float rotation(MotionEvent event)
    {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
    
    /**
     * Reads the activity's mData on each call rather than holding a copy, so changes made to mData
     * by a row click show when rows are redrawn.
     */
    public class LayerAdapter extends BaseAdapter
	{
	    private LayoutInflater mInflater;

	    public LayerAdapter(Context context)
		{
	    	this.mInflater = LayoutInflater.from(context);
	    }

		@Override
		public int getCount() {
			return CADViewerDwgActivity.this.mData.size();
		}

		@Override
		public Object getItem(int position) {
			return CADViewerDwgActivity.this.mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// Recycled rows are rebound each time, including the selected state, so a reused row
			// never keeps the icon of the layer it showed before.
			if (convertView == null) 
				convertView = this.mInflater.inflate(R.layout.toolbar_layers_item, null);  
			
			TextView titleTextView = convertView.findViewById(R.id.layerNameLbl);  
			titleTextView.setText((String)CADViewerDwgActivity.this.mData.get(position).get("layerName"));  
			
			ImageView iv = convertView.findViewById(R.id.layerState);
			if (((String)CADViewerDwgActivity.this.mData.get(position).get("layerState")).equals("1"))
				iv.setSelected(true);
			else
				iv.setSelected(false);
			
			return convertView;  
		}
	}

	/**
	 * Receives taps from the GestureDetector built in onCreate. Single taps drive the multi-tap
	 * tools and otherwise toggle the bars; double taps end tools.
	 */
	public class MyGestureListener extends GestureDetector.SimpleOnGestureListener
	{
		MyGestureListener(Context context)
		{
	    }

	    /**
	     * GestureDetector calls this only when the tap is not the first half of a double tap, so
	     * taps in the area tool do not add a vertex for the closing double tap.
	     */
	    @Override
		public boolean onSingleTapConfirmed(MotionEvent event)    
	    { 
	    	// The mode is reset before the engine call, so each press of the delete button removes
	    	// at most one mark. markDel returns a non-negative index on a hit and a negative value
	    	// when nothing is under the tap.
	    	if (mTouchMode == MARK_DEL)
	    	{
	    		mTouchMode = NONE;
	    		mnClickTimes = 0;
            	mMarkDelBtn.setSelected(false);
	            int del = TeighaDWGJni.markDel(event.getX(), event.getY());  //删除选中
	            if (del >= 0)
	            {
	            	if( mnViewMode ==2)
	            		delMarkInfo(del);

	            	Message msg = Message.obtain();
	            	msg.arg1 = 120;
	            	mPdHandler.sendMessage(msg);  //通知更新显示界面
	            }
	            else
	            	Toast.makeText(getApplicationContext(), "没有选中标注实体！", Toast.LENGTH_SHORT).show();
	    	}
	    	else if (mTouchMode == CALC_LENGTH)
	    	{
	    		// The first tap places the start marker. The second adds the end marker, ends the
	    		// tool and asks the engine for the length up to that point. A result of 12.3456 is
	    		// shown as 12.35 by %.2f.
	    		mnClickTimes ++;
	    		if (mnClickTimes == 1)  //第一次点击, 指定第一点位置
	    		{
		            TeighaDWGJni.crossFirst(event.getX(), event.getY());
		            
		            Toast.makeText(getApplicationContext(), "请指定第二点位置", Toast.LENGTH_SHORT).show();
	    		}
	    		else
	    		{
		            float fPosX = event.getX();
		            float fPosY = event.getY();
			        TeighaDWGJni.crossNext(fPosX, fPosY);

    				mTouchMode = NONE;
    				mnClickTimes = 0;
	            	mCalcLength.setSelected(false);

	            	float fLen = TeighaDWGJni.calcLength(fPosX, fPosY);
	            	String sLen = String.format("两点之间的长度为：%.2f", fLen);
	    	        Toast.makeText(getApplicationContext(), sLen, Toast.LENGTH_LONG).show();
	    		}
	    	}
	    	else if (mTouchMode == CALC_AREA)
	    	{
	    		// Every tap after the first adds a point, with no upper count; onDoubleTapEvent
	    		// computes the area.
	    		mnClickTimes ++;
	    		if (mnClickTimes == 1)  //第一次点击, 指定第一点位置
	    		{
		            TeighaDWGJni.crossFirst(event.getX(), event.getY());
		            
		            Toast.makeText(getApplicationContext(), "请指定下一个点位置，双击结束", Toast.LENGTH_SHORT).show();
	    		}
	    		else
		            TeighaDWGJni.crossNext(event.getX(), event.getY());
	    	}
	    	else if (mTouchMode == MARK_TEXT && mnViewMode == 1)
	    	{
        		mnClickTimes ++;
	    		if (mnClickTimes == 1)  //第一次点击, 指定文字标注位置
	    		{
	    			float fPosX = event.getX();
	    			float fPosY = event.getY();
		            TeighaDWGJni.markCross(fPosX, fPosY);
	    			TeighaDWGJni.markTextFirst(fPosX, fPosY);  //第一次标注
		            
		            Toast.makeText(getApplicationContext(), "请指定信息显示位置", Toast.LENGTH_SHORT).show();
	    		}
	    		else  //第二次点击, 信息显示位置
	    		{
	    			// Final so the dialog callback can still use the second tap after this method
	    			// has returned.
	    			final float fPosX = event.getX();
	    			final float fPosY = event.getY();
    				mTouchMode = NONE;
    				mnClickTimes = 0;
	            	mMarkTextBtn.setSelected(false);
	    			TeighaDWGJni.markCross(fPosX, fPosY);
	    			
	    			final EditText pMarkText = new EditText(CADViewerDwgActivity.this);
	                AlertDialog.Builder builder = new AlertDialog.Builder(CADViewerDwgActivity.this); 
	    	        builder.setTitle("文字标注").setView(pMarkText)
	    	        .setPositiveButton("确定", new DialogInterface.OnClickListener()
	                {  
	                    @Override  
	                    public void onClick(DialogInterface dialog, int which) 
	                    { 
	                        String sInputText = pMarkText.getText().toString();
	                        // Empty input adds nothing and leaves mbModify unchanged, but the
	                        // temporary crosses are still cleared and a redraw is requested.
	                        if (!sInputText.isEmpty())
	                        {
	        		            WindowManager wm = getWindowManager();			
	        		            DisplayMetrics dm = new DisplayMetrics();	
	        		            wm.getDefaultDisplay().getMetrics(dm);
	        		            // Screen height is read at confirm time, so it reflects the
	        		            // orientation at that moment.
	        		            float fScrHeight = dm.heightPixels;

	    	    		        TeighaDWGJni.markTextSecond(sInputText, fPosX, fPosY, fScrHeight);
	    	            		mbModify = true;
	                        }
	        
	                        TeighaDWGJni.markCrossClear();

			            	Message msg = Message.obtain();
			            	msg.arg1 = 120;
			            	mPdHandler.sendMessage(msg);  //通知更新显示界面
	                    }  
	                }).setNegativeButton("取消", new DialogInterface.OnClickListener()
	                {  
	                    @Override  
	                    public void onClick(DialogInterface dialog, int which)
	                    {  
	                    	TeighaDWGJni.markCrossClear();
	                		dialog.dismiss();
	                    }  
	                }).show();
	    		}
	    	}
            else if (mTouchMode ==MARK_TEXT && mnViewMode == 2)  //云线批注
            {
        		mnClickTimes ++;
        		// The first two taps store the corners in the cloud fields, the third fixes the
        		// text position and opens the input dialog.
        		if (mnClickTimes == 1)  //第一次点击, 指定云线第一点位置
        		{
	        		cloudX1 = event.getX();
	        		cloudY1 = event.getY();
		            TeighaDWGJni.markCross(cloudX1, cloudY1);
		            
		            Toast.makeText(getApplicationContext(), "请指定云线第二点位置", Toast.LENGTH_SHORT).show();
        		}
        		else if (mnClickTimes == 2)  //第二次点击, 指定云线第二点位置
        		{
        			cloudX2 = event.getX();
        			cloudY2 = event.getY();
		            TeighaDWGJni.markCross(cloudX2, cloudY2);
		            
		            Toast.makeText(getApplicationContext(), "请指定批注文字位置", Toast.LENGTH_SHORT).show();
        		}
        		else
	    		{
	    			final float fPosX = event.getX();  //文字位置
	    			final float fPosY = event.getY();
    				mTouchMode = NONE;
    				mnClickTimes = 0;
	            	mMarkTextBtn.setSelected(false);
	    			TeighaDWGJni.markCross(fPosX, fPosY);
	    			
	    			//显示批注文本输入框
	    			final EditText pMarkText = new EditText(CADViewerDwgActivity.this);
	                AlertDialog.Builder builder = new AlertDialog.Builder(CADViewerDwgActivity.this); 
	    	        builder.setTitle("文字标注").setView(pMarkText)
	    	        .setPositiveButton("确定", new DialogInterface.OnClickListener()
	                {  
	                    @Override  
	                    public void onClick(DialogInterface dialog, int which) 
	                    { 
	                        String sInputText = pMarkText.getText().toString();
	                        if (!sInputText.isEmpty())
	                        {
	        		            WindowManager wm = getWindowManager();			
	        		            DisplayMetrics dm = new DisplayMetrics();	
	        		            wm.getDefaultDisplay().getMetrics(dm);
	        		            float fScrHeight = dm.heightPixels;
	                			
	                			// The engine returns a description string for the new cloud; it is
	                			// handed to saveMarkInfo and also shown to the user.
	                			String cloudinfo = TeighaDWGJni.markCloudText(sInputText, cloudX1, cloudY1, cloudX2, cloudY2, 
	                					cloudX2, cloudY2, fPosX, fPosY, 0.0f, -1, 11, fScrHeight);
	                			saveMarkInfo(sInputText, cloudinfo);

	                			Toast.makeText(getApplicationContext(), cloudinfo, Toast.LENGTH_SHORT).show();
	                        }
	        
                			TeighaDWGJni.markCrossClear();

			            	Message msg = Message.obtain();
			            	msg.arg1 = 120;
			            	mPdHandler.sendMessage(msg);  //通知更新显示界面
	                    }  
	                }).setNegativeButton("取消", new DialogInterface.OnClickListener()
	                {  
	                    @Override  
	                    public void onClick(DialogInterface dialog, int which)
	                    {  
	                    	TeighaDWGJni.markCrossClear();
	                		dialog.dismiss();
	                    }  
	                }).show();
	    		}
            }
            else  //全屏显示
	    	{
		        // With no tap tool active, a single tap flips the title and tool bars between
		        // shown and hidden.
		        if (isFullScreen)  
		        {  
		            isFullScreen = false;  
		            showHideTitleBar(true);  
		        }   
		        else  
		        {  
		            isFullScreen = true;  
		            showHideTitleBar(false);  
		        }
		        mnClickTimes = 0;
	    	}
	        return false;  
	    }  
	    
        /**
         * GestureDetector calls this for each event of the second tap. Setting NONE on the first
         * call means the area is computed only once. A double tap in any mode but orbit also
         * cancels the current tool; orbit is the double tap's own drag and ends on its UP.
         */
        @Override
		public boolean onDoubleTapEvent(MotionEvent event) 
        {
        	if (mTouchMode == ORBIT)
        		return false;
        	if (mTouchMode == CALC_AREA)
        	{
	            float fPosX = event.getX();
	            float fPosY = event.getY();
	
	            mCalcArea.setSelected(false);
	            // The double-tap position is handed to crossClosed before calcArea, and the area
	            // is shown with two decimals, for example 15.678 as 15.68.
	            TeighaDWGJni.crossClosed(fPosX, fPosY);
	            float fArea = TeighaDWGJni.calcArea(0.0f, 0.0f);
	            String sArea = String.format("所选区域面积为：%.2f", fArea);
		        Toast.makeText(getApplicationContext(), sArea, Toast.LENGTH_LONG).show();
        	}
			
            mTouchMode = NONE;
    		mnClickTimes = 0;
			return false;
    	}
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
        // ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        int actionCode = event.getAction() & MotionEvent.ACTION_MASK;
	    switch(actionCode)
	    {
	    case MotionEvent.ACTION_DOWN:
	    	long tCurTime = System.currentTimeMillis();
		    mTouchStart.set(event.getX(), event.getY());
		    // A pen stroke starts at the engine, and the time is recorded, so a DOWN right after a
		    // stroke cannot be taken as the second tap of an orbit.
		    if (mTouchMode == MARK_PEN)
		    {
		    	TeighaDWGJni.penDown(event.getX(), event.getY());
			    mTouchLastEvent = null;
			    mTouchLastTime = tCurTime;
		    }
            else if (mTouchMode ==MARK_TEXT || mTouchMode == MARK_DEL
            			 || mTouchMode == CALC_LENGTH || mTouchMode == CALC_AREA)
            {            	
            }
		    else
		    {
	            // A DOWN within 250 ms of the previous drag's DOWN, with no tool active and a
	            // rotatable view, starts ORBIT. For example, DOWNs at t=1000 and t=1200 differ by
	            // 200. The time is set to -1 so a third quick tap drags instead.
	            if (tCurTime - mTouchLastTime < 250 && mTouchMode == NONE && TeighaDWGJni.viewCanRotate())
	            {
	                mTouchMode = ORBIT;
	                mTouchLastTime = -1;
	            }
	            else 
	            {
		    	    mTouchMode = DRAG;
		    	    mTouchLastTime = tCurTime;
	            }
			    mTouchLastEvent = null;
		    }
		    break;
	    case MotionEvent.ACTION_POINTER_DOWN:
	        // A second finger farther than 10 px from the first switches to ZOOM and records the
	        // spacing, midpoint and angle as the baseline for MOVE. Setting mTouchLastEvent also
	        // enables rotation.
	        mTouchOldDist = spacing(event);
	        if (mTouchOldDist > 10f)
	        {
	            midPoint(mTouchMid, event);
	            mTouchMode = ZOOM;
	        }
	        mTouchLastEvent = new float[4];
	        mTouchLastEvent[0] = event.getX(0);
	        mTouchLastEvent[1] = event.getX(1);
	        mTouchLastEvent[2] = event.getY(0);
	        mTouchLastEvent[3] = event.getY(1);
	        mTouchOldRot = rotation(event);
	        break;
	    case MotionEvent.ACTION_MOVE:
	    	float scale = 1.0f;
	    	if (mTouchMode == DRAG)
	    	{
	            // Translates by the movement since the last step, then advances mTouchStart, so
	            // moving from 100 to 130 px sends 30 and a next move to 140 sends 10.
	            float dx = event.getX() - mTouchStart.x;
	            float dy = event.getY() - mTouchStart.y;            
	            TeighaDWGJni.viewTranslate(dx, dy);  //移动
	            mTouchStart.x += dx;
	            mTouchStart.y += dy;
	    	}
	    	else if (mTouchMode == ORBIT)
	    	{
	            // Drag distance is converted to density-independent pixels and halved. For
	            // example, dx=90 at density 3 gives 90/3/2 = 15 degrees, sent as about 0.262 rad.
	            float dx = event.getX() - mTouchStart.x;
	            float dy = event.getY() - mTouchStart.y;
	            
                DisplayMetrics dm = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	            scale = dm.density; 

	            TeighaDWGJni.viewOrbit((float)Math.toRadians(dx / scale / 2.0f), 
                                       (float)Math.toRadians(dy / scale / 2.0f));
	            mTouchStart.x += dx;
	            mTouchStart.y += dy;
	    	}
	    	else if (mTouchMode == ZOOM)
	    	{
	    	    // A spacing going from 100 to 150 gives scale 1.5, then the baseline becomes 150,
	    	    // so the engine receives step factors whose product is the overall zoom. Below 10
	    	    // px the step is skipped and the baseline kept.
	    	    float newDist = spacing(event);
	    	    if (newDist > 10f)
	    		{
	    	        scale = (newDist / mTouchOldDist);
	    	        TeighaDWGJni.viewScale(scale);  //缩放
	    	        mTouchOldDist = newDist;
	    	    } 
	    	}
	    	else if (mTouchMode == MARK_PEN)
	    	{
	            TeighaDWGJni.penMove(event.getX(), event.getY());
	    	}
	    	
	    	// Rotation needs three fingers and an earlier POINTER_DOWN. The change in angle
	    	// between pointers 0 and 1 since the last step is applied in radians, and mTouchOldRot
	    	// advances even when the view cannot rotate.
	    	if (mTouchLastEvent != null && event.getPointerCount() == 3)
	    	{
		        float newRot = rotation(event);
		        float d = newRot - mTouchOldRot;
		        
		        if (TeighaDWGJni.viewCanRotate())
		        {
		            TeighaDWGJni.viewRotate((float)Math.toRadians(d)); 
		        }
		        mTouchOldRot = newRot;
	    	}
	    	break;
	    case MotionEvent.ACTION_POINTER_UP:
	    case MotionEvent.ACTION_UP:
	        // Handles both the last finger and any extra finger lifting. A pen stroke is
	        // completed, its tool deselected, the drawing marked modified and a redraw requested.
	        // Tap tools keep their mode for the gesture listener, and every other mode, including
	        // ZOOM when one of two fingers lifts, returns to NONE.
	        if (mTouchMode == MARK_PEN)
	        {
	        	TeighaDWGJni.penUp(event.getX(), event.getY());
	   			mTouchMode = NONE;
            	mMarkPenBtn.setSelected(false);
	    		mbModify = true;

		    	Message msg = Message.obtain();
	            msg.arg1 = 120;
		    	mPdHandler.sendMessage(msg);  //通知更新显示界面
	        }
            else if (mTouchMode ==MARK_TEXT || mTouchMode == MARK_DEL 
            	 || mTouchMode == CALC_LENGTH || mTouchMode == CALC_AREA)
            {            	
            }
	        else
	    		mTouchMode = NONE;
	    	mTouchLastEvent = null;
	    default:
	    	break;
	    }  
     // Every event, including those handled above, also goes to the detector so taps and double
     // taps reach MyGestureListener; the detector's result is returned.
     return mGestureDetector.onTouchEvent(event);
	}
	
	/**
	 * getIdentifier finds a resource by name and type in this app's package and returns 0 when
	 * none exists. For example, 'dwg_view' with type 'layout' gives the same id as
	 * R.layout.dwg_view. The helpers below differ only in the type.
	 */
	public static int getLayoutResIDByName(Context context, String name) {
		return context.getResources()
				.getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getIdResIDByName(Context context, String name) {
		return context.getResources()
				.getIdentifier(name, "id", context.getPackageName());
	}
	
	public static int getStringResIDByName(Context context, String name) {
		return context.getResources()
				.getIdentifier(name, "string", context.getPackageName());
	}
	
	public static int getDrawableResIDByName(Context context, String name) {
		return context.getResources()
				.getIdentifier(name, "drawable", context.getPackageName());
	}
	
	public static int getRawResIDByName(Context context, String name) {
		return context.getResources()
				.getIdentifier(name, "raw", context.getPackageName());
	}

	public void delMarkInfo(int id)
	{
	}
	
	/**
	 * Called once on the main thread after a successful open in cloud mode. The mark text and info
	 * string go unchanged to markCloudTextByInfo, with the screen height in whole pixels.
	 */
	public void getAllMarkInfo()
	{  //显示一条测试用的云线批注
        WindowManager wm = this.getWindowManager();			
        DisplayMetrics dm = new DisplayMetrics();	
        wm.getDefaultDisplay().getMetrics(dm);
        float fScrHeight = dm.heightPixels;
        String markText, markInfo;  //测试数据
        markText = "测试批注";
        markInfo = "7839.289,-2366.743,0.000|9181.454,-4153.951,0.000|803.961|1|4412.127,-3425.186,0.000|7839.289,-2366.743,0.000";
        TeighaDWGJni.markCloudTextByInfo(markText, markInfo, 1000, (int)fScrHeight);
	}
	
	public void saveMarkInfo(String markText, String markInfo)
	{
	}
	
	/**
	 * Kept as fields because the three cloud taps arrive in separate callbacks and the dialog
	 * reads the corners after the third.
	 */
	private float cloudX1, cloudY1, cloudX2, cloudY2;  //云线批注的两点位置
	


}
