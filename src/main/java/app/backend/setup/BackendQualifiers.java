package app.backend.setup;

import al.p;

public final class BackendQualifiers {

    /**
     * These names must stay distinct; both json instances share a type and differ only by
     * qualifier.
     */
    public static final dq.b_2 gsonQualifier = e.c_2.u("backend2_gson");

    public static final dq.b_2 gsonNonSerializeNullsQualifier = e.c_2.u("backend2_gson_non_serialize_nulls");

    public static final dq.b_2 retrofitQualifier = e.c_2.u("backend2_retrofit");

    public static final dq.b_2 settingQualifier = e.c_2.u("backend2_setting");

    public static final bq.a_2 backendModule = p.t(
            false,
            BackendModuleDefinition.INSTANCE,
            1
    );
}
