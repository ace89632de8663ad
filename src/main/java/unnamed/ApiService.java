package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The backend's config and custom-ad calls: a form POST of "method" to the named file under the
 * service's base URL.
 */
public interface ApiService {
    /**
     * phpFile becomes the path segment after the base URL; both calls send only the method field
     * and return the raw body.
     */
    @FormUrlEncoded
    @POST("{file}")
    Call<ResponseBody> getAppData(@Path("file") String phpFile, @Field("method") String method);

    @FormUrlEncoded
    @POST("{file}")
    Call<ResponseBody> getCustomData(@Path("file") String phpFile, @Field("method") String method);
}
