#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs it resolved (their classes into target/classes,
# test-only ones into target/test-classes) and runs aapt once over the app's and the AARs'
# resources, which writes com.jlxwpaf.vtbi.R and the libraries' R classes.
set -e
t=target; a=$t/aar; rm -rf $a; mkdir -p $a $t/classes $t/test-classes $t/generated-sources/r
main=$(cat $t/aar-main.txt); res=(); pk=()
for f in $(tr ':' ' ' < $t/aar-test.txt); do
  d=$a/$(basename $f .aar); unzip -qo $f -d $d
  case ":$main:" in *":$f:"*) out=$t/classes;; *) out=$t/test-classes;; esac
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $out; fi; done
  if [ -d $d/res ]; then
    # aapt 1 reads neither <id name=".."/> nor a format on an android: attr
    find $d/res -name '*.xml' -exec sed -i -E 's#<id name=#<item type="id" name=#g; s#<attr format="[^"]*" (name="android:)#<attr \1#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    res+=(-S $d/res)
  fi
  if [ -s $d/R.txt ]; then pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -F $t/resources.ap_
