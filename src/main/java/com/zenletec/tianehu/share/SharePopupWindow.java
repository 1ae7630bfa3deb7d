/*
 * Builds a bottom share sheet whose grid lists share targets; tapping a cell shares a page URL and
 * closes the sheet. Position 2 opens the device's messaging app with prefilled text. Other
 * positions go through ShareSDK, using a platform name from getPlatform and parameters from
 * getShareParams. showShareWindow only builds and configures the window, so the caller must show
 * it afterwards.
 */
package com.zenletec.tianehu.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.zenletec.tianehu.R;

public class SharePopupWindow extends PopupWindow {
	
	/**
	 * Used to inflate the layout, build the adapter, look up ShareSDK platforms and start the SMS
	 * activity.
	 */
	private Context context;
	
	public SharePopupWindow(Context cx){
		context=cx;
	}
	
	/**
	 * Stays null unless it is set; share attaches it to the platform only when it is non-null, so
	 * it must be set before the tap.
	 */
	private PlatformActionListener platformActionListener;  
    
    /** 
     * 获取事件监听器  
     */  
    public PlatformActionListener getPlatformActionListener() {  
        return platformActionListener;  
    }  
  
    /** 
     * 设置事件监听器  
     * @param platformActionListener  
     */  
    public void setPlatformActionListener(  
            PlatformActionListener platformActionListener) {  
        this.platformActionListener = platformActionListener;  
    }  
	
	/**展示分享菜单
	 * url 房源详细页的地址 微信朋友圈和短信用到
	 * */
	public void showShareWindow(String url){
		
		// Each call inflates a new view and adapter, which replace any earlier content.
		View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null);
		GridView gridView = (GridView) view.findViewById(R.id.share_gridview);
		//设置分享平台列表
		ShareAdapter adapter = new ShareAdapter(context);
		gridView.setAdapter(adapter);
		
		Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//关闭popwindow
				dismiss();
			}
		});
		//设置窗口的外部布局
        this.setContentView(view);
        //设置窗口的宽度
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置窗口的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口可聚集
        this.setFocusable(true);
        //设置动画
        this.setAnimationStyle(R.style.AnimBottom);
        //设置窗口背景
        ColorDrawable dw = new ColorDrawable(0xcc595959);
        // The colour is ARGB with alpha 0xcc, that is 204 of 255, over grey, so the screen behind
        // shows through faintly.
        this.setBackgroundDrawable(dw);
        
        // The grid position alone picks the share target, so the order of ShareAdapter's items
        // decides which platform each cell reaches.
        gridView.setOnItemClickListener(new ShareItemClickListener(this,url));
        
	}

	 private class ShareItemClickListener implements OnItemClickListener{  
	        
	        private PopupWindow pop;  
	        private String url;
	        
	        public ShareItemClickListener(PopupWindow pop,String url){  
	            this.pop = pop;  
	            this.url=url;
	        }  
	  
	        @Override  
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
	            // The share runs first and the dismiss second, so an exception thrown by share
	            // would skip the dismiss.
	            share(position,url);  
	            pop.dismiss();  
	        }  
	    }  
	 
	 /** 
	     * 分享 
	     * @param position 
	     */  
	    private void share(int position,String url) {  
	        
	        // SMS bypasses ShareSDK; positions 0 and 1 resolve to the Wechat and WechatMoments
	        // platform names.
	        if(position==2){  
	        	//短信  
	        	shortMessage(context,url);
	        }else{  
	            
	            Platform plat = ShareSDK.getPlatform(context, getPlatform(position));  
	  
	            // Without a listener the share still runs, but no result callback is attached.
	            if(platformActionListener!=null){  
	                //设置分享事件回调  
	                plat.setPlatformActionListener(platformActionListener);  
	            }  
	  
	            Platform.ShareParams sp = getShareParams(position, url);  
	  
	            plat.share(sp);  
	        }  
	          
	    }  
	    
	    
	    /** 
	     * 微信分享要设置此参数
	     *
	     * @param type 要分享的平台类型
	     */  
	    private Platform.ShareParams getShareParams(int type, String url) {  
	    	 Platform.ShareParams sp = new Platform.ShareParams();  
	        
		        // Every ShareSDK target shares a web page with the same title, url and launcher
		        // icon; only the text differs.
		        sp.setShareType(Platform.SHARE_WEBPAGE);  
		        sp.setTitle("房银宝");  
		        
		        // Type 0 gets the plain slogan and type 1 the slogan followed by the url, e.g.
		        // "...猛戳这里-->" plus the url; any other type leaves the text unset.
		        if(type == 0){
		        	sp.setText("我们在万千房源中寻找最符合您要求的信息，找到了就爱它一生一世吧");  
		        }else if(type == 1){  
		        	sp.setText("我们在万千房源中寻找最符合您要求的信息，找到了就爱它一生一世吧O(∩_∩)O~猛戳这里-->" + url);  
		        }  
		        
		        // 设置要分享的网页的URL
		        sp.setUrl(url);  
		        
		        // The icon is decoded from resources on every share, so each call builds a new
		        // Bitmap.
		        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		        
		        sp.setImageData(bmp);
        
       return sp;  
	    }  
	    
	    private String getPlatform(int position){  
	        String platform = "";  
	        // Case 2 is never reached from share, because share handles position 2 itself before
	        // calling this.
	        switch (position){  
	            case 0:  
	                platform = "Wechat";     //微信  
	                break;  
	            case 1:  
	                platform = "WechatMoments";  //微信朋友圈  
	                break;  
	            case 2:  
	                platform = "ShortMessage";   //短信  
	                break;  
	            default:  
	                break;  
	        }  
	          
	        return platform;  
	    }  
	    
	    //分享短信  
	    private void shortMessage(Context mContext, String url)  
	    {  
	        try  
	        {  
	            String sms_body = "我们在万千房源中寻找最符合您要求的信息，找到了就爱它一生一世吧O(∩_∩)O~猛戳这里-->" + url;   
	            // ACTION_VIEW with the vnd.android-dir/mms-sms type opens the messaging app, and
	            // the sms_body extra fills in the slogan and url.
	            Intent it = new Intent(Intent.ACTION_VIEW);  
	            it.putExtra("sms_body", sms_body);  
	            it.setType("vnd.android-dir/mms-sms");  
	            mContext.startActivity(it);  
	        }catch(Exception e)  
	        {  
	            // A failure, e.g. no app to handle the intent, is printed; the caller then still
	            // dismisses the popup.
	            e.printStackTrace();  
	        }  
	    } 
}
