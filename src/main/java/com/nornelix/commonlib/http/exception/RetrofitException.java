/*
 * Maps a failure thrown during a request to a ResponseException that holds a CustomError code and
 * a short Chinese message for the user. The checks run in a fixed order, and the first matching
 * exception type wins. Anything not matched becomes UNKNOWN. A ServiceException keeps its own code
 * and message.
 */
package com.nornelix.commonlib.http.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 错误异常转化
 */
public class RetrofitException {

    /**
     * Error codes passed to ResponseException; they lie in the 1000 range, apart from the HTTP
     * status constants below.
     */
    public interface CustomError {
		/******** 网络错误 ********/
		int PARSE_ERROR = 1001;// 数据解析错误
		int NETWORD_ERROR = 1002;// 网络错误（网络连接错误、网络请求超时等）
		int HTTP_ERROR = 1003;// HTTP错误
		int TOKEN_NOTEXIST = 1004;
		int UNKNOWN = 1000;// 未知错误
		int SSL_ERROR = 1005;// 证书验证失败、
	}

	// 对应HTTP的状态码
	private static final int UNAUTHORIZED = 401;
	private static final int FORBIDDEN = 403;
	private static final int NOT_FOUND = 404;
	private static final int REQUEST_TIMEOUT = 408;
	private static final int INTERNAL_SERVER_ERROR = 500;
	private static final int BAD_GATEWAY = 502;
	private static final int SERVICE_UNAVAILABLE = 503;
	private static final int GATEWAY_TIMEOUT = 504;

    static RetrofitException instance;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static RetrofitException getInstance() {
        if (instance == null) {
            instance = new RetrofitException();
        }
        return instance;
    }

    /**
     * Prints the stack trace, then picks the result by exception type. For example, a
     * SocketTimeoutException yields NETWORD_ERROR (1002), and a TokenNotExistException keeps its
     * own message under TOKEN_NOTEXIST (1004).
     */
    public ResponseException handlerExeption(Throwable e) {

        e.printStackTrace();
        //服务器异常
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {

            ((retrofit2.adapter.rxjava.HttpException) e).code();
            // Every HTTP failure maps to HTTP_ERROR (1003), whatever its status code.
            return new ResponseException(CustomError.HTTP_ERROR, "网络连接失败,请检查您的网络");

        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponseException(CustomError.PARSE_ERROR, "数据解析错误");
        } else if (e instanceof TokenNotExistException) {
            return new ResponseException(CustomError.TOKEN_NOTEXIST, e.getMessage());
    	} else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
    		return new ResponseException(CustomError.NETWORD_ERROR, "连接失败请稍后重试");
    	} else if (e instanceof SSLHandshakeException){ //证书验证失败
            return new ResponseException(CustomError.SSL_ERROR, "证书验证失败");
        } else if (e instanceof ServiceException) {
            ServiceException ex = (ServiceException) e;
            // Uses the exception's own code and message in place of a CustomError value.
            return new ResponseException(ex.getCode(), ex.getMessage());
        } else {
            return new ResponseException(CustomError.UNKNOWN, "未知错误");
        }
    }


}
