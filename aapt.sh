# Unpacks the support library's AARs, puts their classes on the class path and runs Debian's aapt
# over the app's and their resources: R for every package, and target/app.ap_ for Robolectric.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res=() pkgs=()
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  mkdir "$d" && (cd "$d" && jar xf "../../$a")
  [ -f "$d/classes.jar" ] && (cd classes && jar xf "../$d/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res") && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
