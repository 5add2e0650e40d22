package io.elbetix.llama.cpp.macosx.aarch64;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;

/**
 * Downcall wrappers for the mtmd helper functions, with their descriptors, method handles and
 * symbol addresses.
 */
public class llama_h extends llama_h_1 {

   /**
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    */
   private static class mtmd_helper_eval_chunk_single {
      /**
       * The first layout is the return type and the rest are the parameters in C order. n_past,
       * seq_id and n_batch are three adjacent C_INT entries, so swapping two of them still links
       * and runs but silently passes the values to the wrong C parameters.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_POINTER,
           C_POINTER,
           C_INT,
           C_INT,
           C_INT,
           C_BOOL,
           C_POINTER
      );

      /**
       * This nested holder is initialized only on first use, so this symbol is looked up the first
       * time this function's members are touched. If the library lacks the symbol, findOrThrow
       * throws during class initialization. The first access then fails with
       * ExceptionInInitializerError, and later accesses fail with NoClassDefFoundError.
       */
      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_eval_chunk_single");

      /**
       * The handle's Java type comes from DESC: (MemorySegment, MemorySegment, MemorySegment, int,
       * int, int, boolean, MemorySegment)int. Any edit to DESC changes the exact types that every
       * invokeExact call site below must use.
       */
      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    * }
    */
   public static FunctionDescriptor mtmd_helper_eval_chunk_single$descriptor() {
      // The same immutable descriptor instance is returned on every call.
      return mtmd_helper_eval_chunk_single.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    * }
    */
   public static MethodHandle mtmd_helper_eval_chunk_single$handle() {
      // A caller invoking this handle directly must match its exact type, just as the wrapper
      // below does.
      return mtmd_helper_eval_chunk_single.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    * }
    */
   public static MemorySegment mtmd_helper_eval_chunk_single$address() {
      // The address was resolved once when the holder class was initialized, and it is not looked
      // up again.
      return mtmd_helper_eval_chunk_single.ADDR;
   }

   /**
    * int32_t mtmd_helper_eval_chunk_single(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, bool logits_last, llama_pos * new_n_past)
    */
   public static int mtmd_helper_eval_chunk_single(MemorySegment ctx, MemorySegment lctx, MemorySegment chunk, int n_past, int seq_id, int n_batch, boolean logits_last, MemorySegment new_n_past) {
      var mh$ = mtmd_helper_eval_chunk_single.HANDLE;
      try {
         // traceDowncall runs only when TRACE_DOWNCALLS is set, so ordinary calls build no
         // argument list for it.
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_eval_chunk_single", ctx, lctx, chunk, n_past, seq_id, n_batch, logits_last, new_n_past);
         }
         // invokeExact matches on the static types at the call site, including this (int) cast.
         // Widening an argument, boxing it, or dropping the cast throws WrongMethodTypeException
         // instead of converting.
         return (int) mh$.invokeExact(ctx, lctx, chunk, n_past, seq_id, n_batch, logits_last, new_n_past);
      } catch (Error | RuntimeException ex) {
          // Errors and runtime exceptions pass through unchanged, so failures such as
          // WrongMethodTypeException reach the caller as themselves.
          throw ex;
      } catch (Throwable ex$) {
         // invokeExact is declared to throw Throwable, but a native function cannot raise a
         // checked exception. Only this catch makes the method compile, and it is expected never
         // to run.
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    */
   private static class mtmd_helper_decode_image_chunk {
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_POINTER,
           C_POINTER,
           C_POINTER,
           C_INT,
           C_INT,
           C_INT,
           C_POINTER,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_decode_image_chunk");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    * }
    */
   public static FunctionDescriptor mtmd_helper_decode_image_chunk$descriptor() {
      return mtmd_helper_decode_image_chunk.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    * }
    */
   public static MethodHandle mtmd_helper_decode_image_chunk$handle() {
      return mtmd_helper_decode_image_chunk.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    * }
    */
   public static MemorySegment mtmd_helper_decode_image_chunk$address() {
      return mtmd_helper_decode_image_chunk.ADDR;
   }

   /**
    * int32_t mtmd_helper_decode_image_chunk(mtmd_context * ctx, llama_context * lctx, const mtmd_input_chunk * chunk, float * encoded_embd, llama_pos n_past, llama_seq_id seq_id, int32_t n_batch, llama_pos * new_n_past, mtmd_image_processed_callback callback, void * user_data)
    */
   public static int mtmd_helper_decode_image_chunk(MemorySegment ctx, MemorySegment lctx, MemorySegment chunk, MemorySegment encoded_embd, int n_past, int seq_id, int n_batch, MemorySegment new_n_past, MemorySegment callback, MemorySegment user_data) {
      var mh$ = mtmd_helper_decode_image_chunk.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_decode_image_chunk", ctx, lctx, chunk, encoded_embd, n_past, seq_id, n_batch, new_n_past, callback, user_data);
         }
         // callback is passed as a raw address. It is either MemorySegment.NULL or an upcall stub
         // whose arena stays open for as long as native code may call it. user_data is handed over
         // as an opaque pointer.
         return (int) mh$.invokeExact(ctx, lctx, chunk, encoded_embd, n_past, seq_id, n_batch, new_n_past, callback, user_data);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    */
   private static class mtmd_helper_video_init {
      /**
       * The last parameter is a struct passed by value, described by its layout rather than
       * C_POINTER. The params argument is a segment holding the struct, and its contents are
       * copied into the call.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_POINTER,
           C_POINTER,
           C_POINTER,
           mtmd_helper_video_init_params.layout()
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_init");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_init$descriptor() {
      return mtmd_helper_video_init.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    * }
    */
   public static MethodHandle mtmd_helper_video_init$handle() {
      return mtmd_helper_video_init.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    * }
    */
   public static MemorySegment mtmd_helper_video_init$address() {
      return mtmd_helper_video_init.ADDR;
   }

   /**
    * mtmd_video_context * mtmd_helper_video_init(const mtmd_context * mctx, const char * path, mtmd_helper_video_init_params params)
    */
   public static MemorySegment mtmd_helper_video_init(MemorySegment mctx, MemorySegment path, MemorySegment params) {
      var mh$ = mtmd_helper_video_init.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_init", mctx, path, params);
         }
         // A pointer returned through C_POINTER arrives as a zero-length segment. Callers must
         // reinterpret it before reading through it, and they compare it with MemorySegment.NULL
         // to detect a null result.
         return (MemorySegment) mh$.invokeExact(mctx, path, params);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    */
   private static class mtmd_helper_video_init_from_buf {
      /**
       * C_LONG stands in for size_t here, which is 64 bits on this platform, so len is a Java
       * long.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_POINTER,
           C_POINTER,
           C_POINTER,
           C_LONG,
           mtmd_helper_video_init_params.layout()
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_init_from_buf");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_init_from_buf$descriptor() {
      return mtmd_helper_video_init_from_buf.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    * }
    */
   public static MethodHandle mtmd_helper_video_init_from_buf$handle() {
      return mtmd_helper_video_init_from_buf.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    * }
    */
   public static MemorySegment mtmd_helper_video_init_from_buf$address() {
      return mtmd_helper_video_init_from_buf.ADDR;
   }

   /**
    * mtmd_video_context * mtmd_helper_video_init_from_buf(const mtmd_context * mctx, const unsigned char * buf, size_t len, mtmd_helper_video_init_params params)
    */
   public static MemorySegment mtmd_helper_video_init_from_buf(MemorySegment mctx, MemorySegment buf, long len, MemorySegment params) {
      var mh$ = mtmd_helper_video_init_from_buf.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_init_from_buf", mctx, buf, len, params);
         }
         // len reaches the native side exactly as given. Nothing here compares it with
         // buf.byteSize(), so the caller keeps the two consistent.
         return (MemorySegment) mh$.invokeExact(mctx, buf, len, params);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    */
   private static class mtmd_helper_video_free {
      public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_free");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_free$descriptor() {
      return mtmd_helper_video_free.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    * }
    */
   public static MethodHandle mtmd_helper_video_free$handle() {
      return mtmd_helper_video_free.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    * }
    */
   public static MemorySegment mtmd_helper_video_free$address() {
      return mtmd_helper_video_free.ADDR;
   }

   /**
    * void mtmd_helper_video_free(mtmd_video_context * ctx)
    */
   public static void mtmd_helper_video_free(MemorySegment ctx) {
      var mh$ = mtmd_helper_video_free.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_free", ctx);
         }
         // With no cast and no return, the call site type ends in void, matching
         // FunctionDescriptor.ofVoid. Adding a cast here would break the exact match.
         mh$.invokeExact(ctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    */
   private static class mtmd_helper_video_get_info {
      /**
       * The return value is a struct by value. For this shape the linker adds a leading
       * SegmentAllocator parameter to the handle, and the struct is copied into memory obtained
       * from it.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           mtmd_helper_video_info.layout(),
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_get_info");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_get_info$descriptor() {
      return mtmd_helper_video_get_info.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    * }
    */
   public static MethodHandle mtmd_helper_video_get_info$handle() {
      return mtmd_helper_video_get_info.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    * }
    */
   public static MemorySegment mtmd_helper_video_get_info$address() {
      return mtmd_helper_video_get_info.ADDR;
   }

   /**
    * mtmd_helper_video_info mtmd_helper_video_get_info(const mtmd_video_context * ctx)
    */
   public static MemorySegment mtmd_helper_video_get_info(SegmentAllocator allocator, MemorySegment ctx) {
      var mh$ = mtmd_helper_video_get_info.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_get_info", allocator, ctx);
         }
         // allocator comes first to match the extra handle parameter. The returned segment lives
         // as long as the allocator's memory does, not the native ctx.
         return (MemorySegment) mh$.invokeExact(allocator, ctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    */
   private static class mtmd_helper_video_read_next {
      /**
       * All three parameters are plain addresses. The wrapper passes out_bitmap and out_text
       * through without checking their size.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_video_read_next");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    * }
    */
   public static FunctionDescriptor mtmd_helper_video_read_next$descriptor() {
      return mtmd_helper_video_read_next.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    * }
    */
   public static MethodHandle mtmd_helper_video_read_next$handle() {
      return mtmd_helper_video_read_next.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    * }
    */
   public static MemorySegment mtmd_helper_video_read_next$address() {
      return mtmd_helper_video_read_next.ADDR;
   }

   /**
    * int mtmd_helper_video_read_next(mtmd_video_context * ctx, mtmd_bitmap * out_bitmap, mtmd_input_text * out_text)
    */
   public static int mtmd_helper_video_read_next(MemorySegment ctx, MemorySegment out_bitmap, MemorySegment out_text) {
      var mh$ = mtmd_helper_video_read_next.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_video_read_next", ctx, out_bitmap, out_text);
         }
         // The int result is returned as is, and this wrapper gives no value a special meaning.
         return (int) mh$.invokeExact(ctx, out_bitmap, out_text);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    */
   private static class mtmd_helper_model_can_chat {
      /**
       * C_BOOL maps to Java boolean, so the cast at the call site must be (boolean), not (int).
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_BOOL,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_model_can_chat");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_model_can_chat$descriptor() {
      return mtmd_helper_model_can_chat.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static MethodHandle mtmd_helper_model_can_chat$handle() {
      return mtmd_helper_model_can_chat.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static MemorySegment mtmd_helper_model_can_chat$address() {
      return mtmd_helper_model_can_chat.ADDR;
   }

   /**
    * bool mtmd_helper_model_can_chat(llama_context * lctx, mtmd_context * mctx)
    */
   public static boolean mtmd_helper_model_can_chat(MemorySegment lctx, MemorySegment mctx) {
      var mh$ = mtmd_helper_model_can_chat.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_model_can_chat", lctx, mctx);
         }
         // The native bool arrives already converted to a Java boolean.
         return (boolean) mh$.invokeExact(lctx, mctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * Returns the value defined at the bottom of this class, which is 0.
    */
   public static int MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM() {
      return MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM;
   }

   /**
    * Returns the value defined at the bottom of this class, which is 1.
    */
   public static int MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV() {
      return MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV;
   }

   /**
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    */
   private static class mtmd_helper_gen_audio_init {
      /**
       * Both parameters and the result are untyped pointers on the Java side, so passing lctx and
       * mctx in the wrong order still links.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_POINTER,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_init");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_init$descriptor() {
      return mtmd_helper_gen_audio_init.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_init$handle() {
      return mtmd_helper_gen_audio_init.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_init$address() {
      return mtmd_helper_gen_audio_init.ADDR;
   }

   /**
    * mtmd_helper_gen_audio_context * mtmd_helper_gen_audio_init(llama_context * lctx, mtmd_context * mctx)
    */
   public static MemorySegment mtmd_helper_gen_audio_init(MemorySegment lctx, MemorySegment mctx) {
      var mh$ = mtmd_helper_gen_audio_init.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_gen_audio_init", lctx, mctx);
         }
         // The returned context is a zero-length segment owned by native code. Java does not free
         // it; the caller releases it with mtmd_helper_gen_audio_free.
         return (MemorySegment) mh$.invokeExact(lctx, mctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    */
   private static class mtmd_helper_gen_audio_free {
      public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_free");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_free$descriptor() {
      return mtmd_helper_gen_audio_free.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_free$handle() {
      return mtmd_helper_gen_audio_free.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_free$address() {
      return mtmd_helper_gen_audio_free.ADDR;
   }

   /**
    * void mtmd_helper_gen_audio_free(mtmd_helper_gen_audio_context * ctx)
    */
   public static void mtmd_helper_gen_audio_free(MemorySegment ctx) {
      var mh$ = mtmd_helper_gen_audio_free.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_gen_audio_free", ctx);
         }
         // After this call ctx is a dangling address, and the segment object still exists. Passing
         // it to any other function here, including free again, is not prevented on the Java side.
         mh$.invokeExact(ctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    */
   private static class mtmd_helper_gen_audio_reset {
      public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_reset");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_reset$descriptor() {
      return mtmd_helper_gen_audio_reset.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_reset$handle() {
      return mtmd_helper_gen_audio_reset.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_reset$address() {
      return mtmd_helper_gen_audio_reset.ADDR;
   }

   /**
    * void mtmd_helper_gen_audio_reset(mtmd_helper_gen_audio_context * ctx)
    */
   public static void mtmd_helper_gen_audio_reset(MemorySegment ctx) {
      var mh$ = mtmd_helper_gen_audio_reset.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_gen_audio_reset", ctx);
         }
         // reset takes the same context pointer as free but returns nothing, so the caller cannot
         // observe failure through this wrapper.
         mh$.invokeExact(ctx);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    */
   private static class mtmd_helper_gen_audio_set_input {
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_POINTER
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_set_input");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_set_input$descriptor() {
      return mtmd_helper_gen_audio_set_input.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_set_input$handle() {
      return mtmd_helper_gen_audio_set_input.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_set_input$address() {
      return mtmd_helper_gen_audio_set_input.ADDR;
   }

   /**
    * int32_t mtmd_helper_gen_audio_set_input(mtmd_helper_gen_audio_context * ctx, const mtmd_gen_in * inp)
    */
   public static int mtmd_helper_gen_audio_set_input(MemorySegment ctx, MemorySegment inp) {
      var mh$ = mtmd_helper_gen_audio_set_input.HANDLE;
      try {
         if (TRACE_DOWNCALLS) {
            traceDowncall("mtmd_helper_gen_audio_set_input", ctx, inp);
         }
         // inp is passed as an address only. The memory it points to must stay valid for the
         // duration of the call.
         return (int) mh$.invokeExact(ctx, inp);
      } catch (Error | RuntimeException ex) {
          throw ex;
      } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
      }
   }

   /**
    * int32_t mtmd_helper_gen_audio_step_prompt(mtmd_helper_gen_audio_context * ctx, int32_t n_past)
    */
   private static class mtmd_helper_gen_audio_step_prompt {
      /**
       * n_past is a C_INT, so the call site would need a Java int exactly.
       */
      public static final FunctionDescriptor DESC = FunctionDescriptor.of(
           C_INT,
           C_POINTER,
           C_INT
      );

      public static final MemorySegment ADDR = llama_h_2.SYMBOL_LOOKUP.findOrThrow("mtmd_helper_gen_audio_step_prompt");

      public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
   }

   /**
    * Function descriptor for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_step_prompt(mtmd_helper_gen_audio_context * ctx, int32_t n_past)
    * }
    */
   public static FunctionDescriptor mtmd_helper_gen_audio_step_prompt$descriptor() {
      return mtmd_helper_gen_audio_step_prompt.DESC;
   }

   /**
    * Downcall method handle for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_step_prompt(mtmd_helper_gen_audio_context * ctx, int32_t n_past)
    * }
    */
   public static MethodHandle mtmd_helper_gen_audio_step_prompt$handle() {
      return mtmd_helper_gen_audio_step_prompt.HANDLE;
   }

   /**
    * Address for:
    * {@snippet lang=c :
    * int32_t mtmd_helper_gen_audio_step_prompt(mtmd_helper_gen_audio_context * ctx, int32_t n_past)
    * }
    */
   public static MemorySegment mtmd_helper_gen_audio_step_prompt$address() {
      return mtmd_helper_gen_audio_step_prompt.ADDR;
   }

   /**
    * PCM is 0 and WAV is 1. The long literals are narrowed with (int) because the C enum values
    * are ints. These values must stay equal to the native enum, since they are passed to C code as
    * plain ints.
    */
   private static final int MTMD_HELPER_GEN_AUDIO_OUTTYPE_PCM = (int)0L;
   private static final int MTMD_HELPER_GEN_AUDIO_OUTTYPE_WAV = (int)1L;
}
