/*
 * Holds up to three untyped values whose meaning depends on the constructor. They can be frame
 * info with a fixed tenantId value for a value callback, or an email, password and tenant for a
 * JSON sign-in body. They can also be a component context with module and dependencies for
 * createCall, or a task source, stage and sink. Each method casts the fields to the types its
 * matching constructor stored, so calling it on an instance built by another constructor throws
 * ClassCastException.
 */
package animation;

import common.JsonRequest;

import component.Component;
import component.ComponentDependencies;

import internal.BuilderChecks;
import internal.CallResult;
import internal.ComponentContext;
import internal.ComponentImpl;
import internal.ComponentModule;
import internal.DefaultModule;
import internal.ResultCallback;
import internal.TaskSink;
import internal.TaskSource;
import internal.TaskStage;

import org.json.JSONException;
import org.json.JSONObject;

import provider.DefaultProvider;

import validation.Preconditions;

public class SignInWithPasswordRequest implements ResultCallback, JsonRequest {
    public final Object request;
    public Object password = null;
    public Object tenantId = null;

    /**
     * Copies the start and end values into the shared frame info, then returns the stored tenantId
     * value unchanged; this needs a constructor that created a FrameInfo.
     */
    public Object getValue(float startFrame, float endFrame, Object startValue, Object endValue, float progress, float interpolatedProgress, float overallProgress) {
        FrameInfo frameInfo = (FrameInfo) this.request;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        return this.getTenantIdValue(frameInfo);
    }


    public SignInWithPasswordRequest() {
        this.request = new FrameInfo<>();
    }

    public SignInWithPasswordRequest(Object value) {
        this.request = new FrameInfo<>();
        this.tenantId = value;
    }

    /**
     * Rejects an empty email or password through Preconditions before storing them; tenantId may
     * be null.
     */
    public SignInWithPasswordRequest(String email, String password, String tenantId) {
        Preconditions.checkNotEmpty(email);
        this.request = email;
        Preconditions.checkNotEmpty(password);
        this.password = password;
        this.tenantId = tenantId;
    }

    public SignInWithPasswordRequest(ComponentContext context) {
        this.request = context;
    }

    public SignInWithPasswordRequest(TaskSource source, TaskStage stage, TaskSink sink) {
        this.request = source;
        this.password = stage;
        this.tenantId = sink;
    }

    public Object getTenantIdValue(FrameInfo frameInfo) {
        return this.tenantId;
    }

    public Component createCall() {
        BuilderChecks.checkSet((ComponentModule) this.password, ComponentModule.class);
        BuilderChecks.checkSet((ComponentDependencies) this.tenantId, ComponentDependencies.class);
        return new ComponentImpl((ComponentContext) this.request, (ComponentDependencies) this.tenantId, new DefaultProvider(), new DefaultModule(), (ComponentModule) this.password, null, null);
    }

    @Override
    public void onResult(Object value) {
        CallResult result = (CallResult) value;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("email", (String) this.request);
        object.put("password", (String) password);
        object.put("returnSecureToken", true);
        String tenant1 = (String) tenantId;
        // tenantId is optional: an email, a password and a null tenant give only the email,
        // password and returnSecureToken true entries.
        if (tenant1 != null) {
            object.put("tenantId", tenant1);
        }

        return object.toString();
    }

}
