/*
 * Retained at runtime on classes, so the chosen bean type can be read by reflection from an answer
 * class.
 */
package cymenex.beantype;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记返回结果的类型：LIST 时 "object" 是数组，按请求的 objParams 解析；OBJECT 时按该类解析
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ListBeanAnnotation {

	enum BEAN_TYPE {
		LIST, OBJECT
	}

	BEAN_TYPE Type();
}
