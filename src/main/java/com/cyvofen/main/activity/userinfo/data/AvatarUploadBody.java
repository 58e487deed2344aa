/*
 * Builds the two parts of a multipart form upload for a user avatar: a text part carrying the
 * current user's token, then a JPEG image part holding the inherited datas bytes. The input stream
 * is handed to the superclass, and the parts are built later in createBodyElements.
 */
package com.cyvofen.main.activity.userinfo.data;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.networks.upload.request.IRequestBody;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AvatarUploadBody extends IRequestBody {

    public AvatarUploadBody(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    protected List<BodyElement> createBodyElements() {
        // With no image bytes there are no parts at all, not even the token part.
        if (datas == null) {
            return null;
        }

        List<BodyElement> elements = new ArrayList<BodyElement>(2);

        // 添加token
        BodyElement tokenElement = new BodyElement();
        tokenElement.descriptionLines = Collections.singletonList("Content-Disposition: form-data; name=\"token\"");
        // The token is read from the current user each time the parts are built, not when the body
        // is constructed.
        tokenElement.strValue = UserManager.getInstance().getCurrentUser().getToken();
        elements.add(tokenElement);

        // 添加头像图片数据
        BodyElement imageElement = new BodyElement();
        imageElement.descriptionLines = new ArrayList<String>(2);
        imageElement.descriptionLines.add("Content-Disposition: form-data; name=\"image\"; filename=\"avatar.jpg\"");
        imageElement.descriptionLines.add("Content-Type: image/jpeg");

        imageElement.byteValue = datas;
        elements.add(imageElement);

        return elements;
    }

    @Override
    public String getBoundary() {
        return "";
    }

    @Override
    public String getMultipartFormData() {
        return "multipart/form-data; charset=utf-8";
    }
}
