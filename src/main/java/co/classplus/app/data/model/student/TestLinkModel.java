/*
 * Reads the test-link answer, whose data object maps onto TestLink through
 * @SerializedName("data"). TestLink's flags and ids are boxed Integers, so each is null when the
 * answer leaves it out, and unboxing a null into an int throws.
 */
package co.classplus.app.data.model.student;

import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** The link that opens an online test (in the app's web view unless native). */
public class TestLinkModel extends BaseResponseModel {
    @SerializedName("data")
    private TestLink testLink;

    public TestLink getTestLink() { return testLink; }

    public static class TestLink {
        private String url;
        private Integer isNative;
        private Integer onlineTestType;
        private Integer testId;
        private String cmsAccessToken;

        public Integer getOnlineTestType() { return onlineTestType; }
        public Integer getTestId() { return testId; }
        public String getCmsAccessToken() { return cmsAccessToken; }

        public String getUrl() { return url; }
        public Integer getIsNative() { return isNative; }
    }
}
