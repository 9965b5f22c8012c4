package androidx.databinding;

/**
 * The app's data-binding mapper, as the data-binding compiler generates it: the module's own
 * mapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only one mapper is added, so every binding lookup goes to the voice module's mapper.
    addMapper(new com.dorletro.assistant.voice.DataBinderMapperImpl());
  }
}
