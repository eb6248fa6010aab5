package com.library.network.okhttp;

import android.content.Context;
import android.util.Log;

import com.library.helpers.NameValuePair;
import com.library.network.HttpAdapter;
import com.library.network.feed.FeedManager;
import com.library.network.feed.FeedParams;
import com.library.network.feed.FeedResponse;
import com.library.network.okhttp.request.OKGetFeedRequest;
import com.library.network.okhttp.request.OKPostFeedRequest;
import com.library.utils.HttpUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * This is the concrete class for OkHttP
 */
public class OkHttpAdapter implements HttpAdapter{
	
	private Context mContext;
	private CacheHandler mCacheHandler;
	private OkHttpClient mClient;
	private boolean isCacheEnabled = false;
	/**
	 * Read from the FeedManager singleton when this class initializes.
	 */
	private static final String TAG = FeedManager.getInstance().getLoggingTag();
	
	/**
	 * Both timeouts are in seconds.
	 */
	private static final int TIME_OUT_CONNECT = 10;
	private static final int TIME_OUT_READ = 15;



    public boolean isCacheEnabled() {
        return isCacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.isCacheEnabled = cacheEnabled;
    }

	public OkHttpAdapter(Context context) {
		mContext = context;
		
		// If building fails, the trace is printed and mClient stays null.
		try {
            OkHttpClient.Builder	clientBuilder	= new OkHttpClient.Builder();

			clientBuilder.connectTimeout(TIME_OUT_CONNECT, TimeUnit.SECONDS);
			clientBuilder.readTimeout(TIME_OUT_READ, TimeUnit.SECONDS);
			mClient = clientBuilder.build();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
	 * This method shall be used to call the execute method of {@link OkHttpClient#newCall(Request)}
	 * 
	 * @param request the request object created with request URL, header etc
	 * @return {@link Response} http Response
	 * @throws IOException if the call fails
	 */
	public Response execute(Request request) throws IOException {
		long startTime = System.currentTimeMillis();
		Log.d(TAG,"OkHttp: request URL: "+request.url());
		Response response = mClient.newCall(request).execute();
		// An HTTP error status comes back like any other response, so callers can record it.
		if (response!=null) {
			long totalTime = System.currentTimeMillis() - startTime;
			Log.d(TAG,"OkHttp: Status Code Execute-"+response.code()+" time taken: "+totalTime);
		}else{
			String message = "Unexpected code " + response;
			if (response != null && response.body() != null) {
				response.body().close();
			}
			throw new IOException(message);
		}
		return response;
	}
	
	/**
	 * GET and POST hand this adapter to a request object, which calls back into it.
	 */
	@Override
	public void get(FeedParams.GetReqFeedParam params, FeedResponse feedResponse) {
		new OKGetFeedRequest(params, this).execute(feedResponse);
	}

	@Override
	public void post(FeedParams.PostReqFeedParam params, FeedResponse feedResponse) {
		new OKPostFeedRequest(params, this).execute(feedResponse);
	}

	/**
	 * Only logs the call; no cookies are stored by this adapter.
	 * @param isEnabled cookies storage status
	 */
	@Override
	public void clearCookies(boolean isEnabled){
		Log.d(TAG,"OkHttp: OkHttpAdapter clearCookies");
	}
	
	
	/**
	 * This method to remove the given cache entry from local storage
	 * @param request
	 */
	public void removeCacheEntry(Request request){
		if (mCacheHandler==null) {
			Log.d(TAG,"OkHttp: Can't remove Entry, CacheHandler is null");
		}else{
			mCacheHandler.remove(request);
		}
	}
	
	
	/**
	 * This method takes care of wrapping all the http error code as well as network error code
	 * @param httpResponse {@link Response} httpResponse
	 * @param feedResponse {@link FeedResponse} feedResponse
	 */
	public void wrapHttpError(Response httpResponse, FeedResponse feedResponse){
		int statusCode = httpResponse.code();
        // Only 408 is mapped, to SERVER_TIME_OUT (-1003). Any other code, such as 500, is stored
        // unchanged.
        if	(statusCode != 408) { // 408 is Request Timeout
            feedResponse.setStatusCode(statusCode);
        }
        else {
            feedResponse.setStatusCode(FeedResponse.SERVER_TIME_OUT);
        }
		// Passing the current timestamp keeps it unchanged. Reading the body here consumes it.
		feedResponse.setResonseString(getResponseBody(httpResponse), feedResponse.getTimeStamp());
	}


	/** Returns the HTTP response body String. This operation consumes all the data in the HTTP respons.
	 * If an IOException is thrown going from Http Response to String, return null & caller is expected to handle
	 * it appropriately. */
	public String getResponseBody(Response inrespHttp) {
		String body;
		try
		{
			// string() reads the whole body, and the body can only be read once.
			body = inrespHttp.body().string();
		}
		catch (IOException e)
		{
			Log.d(TAG,"OkHttp: Unable to convert HttpRespons to String");
			return null;
		}
		return body;
	}
	/**
	 * This private class takes care of creating a new Cache for the http response & it
	 * shall be stored in "http_response" folder
     */
    private static final class CacheHandler {

        @SuppressWarnings("unused")
        private static final String CACHE_DIR_NAME = "http_response";

        @SuppressWarnings("unused")
        private Cache mCache;
        //10MB cache size
        private static final long CACHE_SIZE = 10 * 1024 * 1024;

        // Rewrites the cache headers of the response
        private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                // Cache-Control: public, only-if-cached, max-stale=<request max-age>
                int maxAge = request.cacheControl().maxAgeSeconds();

                Response proceededRequest = chain.proceed(request);
                Response.Builder cachedRequest = proceededRequest.newBuilder();


                cachedRequest.removeHeader("Pragma")
                             .header("Cache-Control",
                                    String.format("public, only-if-cached, max-stale=%d", maxAge));

                Response rewrite = cachedRequest.build();

                return rewrite;
            }
        };


        public CacheHandler(Context context) {
			initCache(context);

		}


		public Cache getCache() {

            return mCache;
		}
		
	
		private void initCache(Context context) {

			File file = new File(context.getCacheDir(), CACHE_DIR_NAME);
			mCache = new Cache(file, CACHE_SIZE);
		}


		public void remove(Request request){

			// URLs are compared ignoring case, and only the first match is removed.
			if (mCache!=null && request!=null) {
				try {
					Iterator<String> iterator = mCache.urls();
					while (iterator.hasNext()) {
						String url	= iterator.next();
						if (url!=null && request.url()!=null && url.equalsIgnoreCase(request.url().toString()) ) {
							// Removing through this iterator evicts the matching entry from the
							// cache.
							iterator.remove();
							return;
						}
					}
				} catch (IOException e) {
					Log.d(TAG,"IOException- Failed to remove the request from Cache");
					e.printStackTrace();
				}
            }
        }
	}

	/**
	 * Stores the given response in the client's cache through the cache's
	 * non-public "put" method.
	 *
	 * @param cacheResponse
	 */
	public void cache(Response cacheResponse){


		// The cache's put method is not public, so it is looked up by reflection using the
		// response's runtime class.
		Cache cache = mClient.cache();
		if (cache == null) {
			Log.d(TAG,"OkHttp: No cache configured, response not cached");
			return;
		}

		Method method = null;

		try {
			method = cache.getClass().getDeclaredMethod("put", cacheResponse.getClass());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return;
		}
		method.setAccessible(true);
		try {
			method.invoke(cache, cacheResponse);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}


	public RequestBody getPostRequestBodyUsingMimeType(FeedParams.PostReqFeedParam params) {

		RequestBody	requestBody;
		// A null mMimetype throws NullPointerException at this switch.
		switch(params.mMimetype) {

			case FORM_DATA_URLENCODED:

                FormBody.Builder formBuilder	= new FormBody.Builder();
				if (params.httpBodyParams != null) {
					for (NameValuePair entry : params.httpBodyParams) {
						// Entries with a null name or value are skipped without notice.
						if (entry != null && entry.getName() != null
								&& entry.getValue() != null) {
						    formBuilder.add(entry.getName(), entry.getValue());
                        }
                    }
                }
                requestBody	= formBuilder.build();
				break;

			case JSON_UTF_8:

				if (params.mRequestBodyString != null) {
					// The media type string comes from the enum's toString().
					MediaType mediaType	= MediaType.parse(HttpUtil.MIMETYPE.JSON_UTF_8.toString());
                    requestBody	= RequestBody.create(mediaType, params.mRequestBodyString);
                } else {
                    // No JSON body given: send an empty form body
                    requestBody	= new FormBody.Builder().build();
                }
				break;

			// Every other MIME type sends an empty form body.
			default:
                requestBody	= new FormBody.Builder().build();
        }
        return requestBody;
    }


}
