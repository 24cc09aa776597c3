package annotation

/** The backend action a LoginCheck call performs (the same name it sends as its Action field). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CMoneyAction(val value: String)
