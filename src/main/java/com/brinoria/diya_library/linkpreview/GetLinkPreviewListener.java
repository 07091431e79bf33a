package com.brinoria.diya_library.linkpreview;

/**
 * To handle what to do when link preview fetch is success or failed.
 */
public interface GetLinkPreviewListener {

    /**
     * This method will be called when Link Preview fetched successfully without any error.
     */
    void onSuccess(LinkPreview response);

    /**
     * This method will be called when there is an error while Fetching Link Preview.
     */
    void onFailed(Exception e);
}
